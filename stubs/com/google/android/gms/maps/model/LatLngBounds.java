// Stand-in for the maps library's latitude/longitude rectangle.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class LatLngBounds {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new app.map.remote.MapModelCreator(24);

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Unlike the maps library, which rejects a southwest latitude above the northeast one, this
     * constructor makes no check.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
