// Stand-in for the maps library's latitude/longitude pair, in degrees.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class LatLng {
    public static final Parcelable.Creator<LatLng> CREATOR = new app.map.remote.MapModelCreator(25);

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
