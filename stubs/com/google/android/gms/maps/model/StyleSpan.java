// Stand-in for the maps library's styled span of a line.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class StyleSpan {
    public static final Parcelable.Creator<StyleSpan> CREATOR = new app.map.remote.MapModelCreator(15);

    public final StrokeStyle style;
    public final double segments;

    public StyleSpan(StrokeStyle style, double segments) {
        this.style = style;
        this.segments = segments;
    }
}
