// Stand-in for the maps library's stroke pattern item (dash, dot or gap).
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class PatternItem {
    public static final Parcelable.Creator<PatternItem> CREATOR = new app.map.remote.MapModelCreator(28);

    public final int type;
    public final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
