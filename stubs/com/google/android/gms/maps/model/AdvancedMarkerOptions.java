// Stand-in for Play services maps' AdvancedMarkerOptions (the maps SDK is not used here): marker
// options whose marker comes back as an advanced marker.
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
    public AdvancedMarkerOptions() {
        J = 1;
    }
}
