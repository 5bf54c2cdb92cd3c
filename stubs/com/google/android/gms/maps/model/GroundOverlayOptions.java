// Stand-in for the maps library's ground overlay options.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class GroundOverlayOptions {
    public static final Parcelable.Creator<GroundOverlayOptions> CREATOR = new app.map.remote.MapModelCreator(23);

    /** image */
    public BitmapDescriptor c;
    /** location */
    public LatLng u;
    /** width */
    public float v;
    /** height */
    public float w;
    /** bounds */
    public LatLngBounds x;
    /** bearing */
    public float y;
    /** z index */
    public float z;
    /** visible */
    public boolean A;
    /** transparency */
    public float B;
    /** anchor u */
    public float C;
    /** anchor v */
    public float D;
    /** clickable */
    public boolean E;

    /**
     * Java defaults here; the library starts visible, anchored at the image centre (0.5, 0.5).
     */
    public GroundOverlayOptions() {
    }
}
