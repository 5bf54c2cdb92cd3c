// Stand-in for the maps library's tile overlay options.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class TileOverlayOptions {
    public static final Parcelable.Creator<TileOverlayOptions> CREATOR = new app.map.remote.MapModelCreator(17);

    /** tile provider */
    public com.google.android.gms.internal.maps.i_2 c;
    /** visible */
    public boolean u;
    /** z index */
    public float v;
    /** fade in */
    public boolean w;
    /** transparency */
    public float x;

    /**
     * Visible (u) and fade in (w) start false here, while the maps library starts both true.
     */
    public TileOverlayOptions() {
    }
}
