// Stand-in for the maps library's visible region of a map.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

/**
 * Unlike the SDK's, equals here compares identity, not the five fields.
 */
public class VisibleRegion {
    public static final Parcelable.Creator<VisibleRegion> CREATOR = new app.map.remote.MapModelCreator(18);

    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }
}
