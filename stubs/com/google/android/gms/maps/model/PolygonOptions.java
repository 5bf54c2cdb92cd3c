// Stand-in for the maps library's polygon options.
package com.google.android.gms.maps.model;

import android.os.Parcelable;
import java.util.List;

/**
 * The SDK builds this empty and fills it by chained setters; this stub takes every value in one
 * constructor.
 */
public class PolygonOptions {
    public static final Parcelable.Creator<PolygonOptions> CREATOR = new maps.delegate.ParcelCreator(0);

    public final List points;
    public final List holes;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;
    public final float zIndex;
    public final boolean visible;
    public final boolean geodesic;
    public final boolean clickable;
    public final int strokeJointType;
    public final List strokePattern;

    public PolygonOptions(List points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, int strokeJointType, List strokePattern) {
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.strokeJointType = strokeJointType;
        this.strokePattern = strokePattern;
    }
}
