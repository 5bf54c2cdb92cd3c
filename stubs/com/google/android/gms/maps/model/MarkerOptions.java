// Stand-in for the maps library's marker options (fields keep the letters the app's code uses).
package com.google.android.gms.maps.model;

import android.os.Parcelable;
import android.view.View;

public class MarkerOptions {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new app.map.remote.MapModelCreator(27);

    /** position */
    public LatLng c;
    /** title */
    public String u;
    /** snippet */
    public String v;
    /** icon */
    public BitmapDescriptor w;
    /** anchor u */
    public float x;
    /** anchor v */
    public float y;
    /** draggable */
    public boolean z;
    /** visible */
    public boolean A;
    /** flat */
    public boolean B;
    /** rotation */
    public float C;
    /** info window anchor u */
    public float D;
    /** info window anchor v */
    public float E;
    /** alpha */
    public float F;
    /** z index */
    public float G;
    /** collision behaviour */
    public int H;
    /** icon view */
    public View I;
    /** marker type */
    public int J;
    /** content description */
    public String K;
    /** altitude */
    public float L;

    /** The int only tells this constructor apart from others of the merged class; it sets nothing. */
    public MarkerOptions(int unused) {
    }
}
