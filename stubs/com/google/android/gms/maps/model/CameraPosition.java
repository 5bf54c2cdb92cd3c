// Stand-in for the maps library's camera position (target, zoom, tilt, bearing).
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class CameraPosition {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new app.map.remote.MapModelCreator(11);

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
