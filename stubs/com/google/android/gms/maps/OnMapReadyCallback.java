// Stand-in for Play services maps' OnMapReadyCallback (the maps SDK is not used here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
