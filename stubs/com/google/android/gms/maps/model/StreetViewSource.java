// Stand-in for the maps library's street view imagery source.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class StreetViewSource {
    public static final Parcelable.Creator<StreetViewSource> CREATOR = new app.map.remote.MapModelCreator(13);

    /** The default source. */
    public static final StreetViewSource u = new StreetViewSource(0);

    public final int type;

    public StreetViewSource(int type) {
        this.type = type;
    }
}
