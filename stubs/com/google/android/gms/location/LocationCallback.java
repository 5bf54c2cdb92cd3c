// Stand-in for Play services location's LocationCallback (the location SDK is not used here).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
