// Stand-in for the maps library's street view orientation.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class StreetViewPanoramaOrientation {
    public static final Parcelable.Creator<StreetViewPanoramaOrientation> CREATOR = new app.map.remote.MapModelCreator(12);

    public final float tilt;
    public final float bearing;

    /**
     * Unlike the maps library, tilt is not checked against -90 to 90 and bearing is not wrapped
     * into 0 to 360.
     */
    public StreetViewPanoramaOrientation(float tilt, float bearing) {
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
