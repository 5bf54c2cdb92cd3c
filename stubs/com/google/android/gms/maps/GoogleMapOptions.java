// Stand-in for the maps library's options a map view starts with.
package com.google.android.gms.maps;

import android.os.Parcelable;

public class GoogleMapOptions {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new app.map.remote.MapModelCreator(0);

    /** z-order on top */
    public Boolean c;
    /** use view lifecycle */
    public Boolean u;
    /** map type */
    public int v;
    /** camera */
    public com.google.android.gms.maps.model.CameraPosition w;
    /** zoom controls */
    public Boolean x;
    /** compass */
    public Boolean y;
    /** scroll gestures */
    public Boolean z;
    /** zoom gestures */
    public Boolean A;
    /** tilt gestures */
    public Boolean B;
    /** rotate gestures */
    public Boolean C;
    /** lite mode */
    public Boolean D;
    /** map toolbar */
    public Boolean E;
    /** ambient mode */
    public Boolean F;
    /** min zoom */
    public Float G;
    /** max zoom */
    public Float H;
    /** camera target bounds */
    public com.google.android.gms.maps.model.LatLngBounds I;
    /** scroll gestures during rotate or zoom */
    public Boolean J;
    /** background colour */
    public Integer K;
    /** map id */
    public String L;
    /** colour scheme */
    public int M;

    /** The int only tells this constructor apart from others of the merged class; it sets nothing. */
    public GoogleMapOptions(int unused) {
    }
}
