// Stand-in for the maps library's circle options.
package com.google.android.gms.maps.model;

import android.os.Parcelable;
import java.util.List;

public class CircleOptions {
    public static final Parcelable.Creator<CircleOptions> CREATOR = new app.map.remote.MapModelCreator(20);

    /** center */
    public LatLng c;
    /** radius */
    public double u;
    /** stroke width */
    public float v;
    /** stroke colour */
    public int w;
    /** fill colour */
    public int x;
    /** z index */
    public float y;
    /** visible */
    public boolean z;
    /** clickable */
    public boolean A;
    /** stroke pattern */
    public List B;

    /**
     * Java defaults here; the library starts visible, with a black 10-pixel stroke.
     */
    public CircleOptions() {
    }
}
