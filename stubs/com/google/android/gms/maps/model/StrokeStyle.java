// Stand-in for the maps library's line stroke style.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class StrokeStyle {
    public static final Parcelable.Creator<StrokeStyle> CREATOR = new app.map.remote.MapModelCreator(14);

    public final float width;
    public final int fromColor;
    public final int toColor;
    public final boolean isVisible;
    public final StampStyle stamp;

    public StrokeStyle(float width, int fromColor, int toColor, boolean isVisible, StampStyle stamp) {
        this.width = width;
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.isVisible = isVisible;
        this.stamp = stamp;
    }
}
