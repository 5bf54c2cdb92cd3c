// Stand-in for the maps library's feature style.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class FeatureStyle {
    public static final Parcelable.Creator<FeatureStyle> CREATOR = new app.map.remote.MapModelCreator(22);

    public final Integer fillColor;
    public final Integer strokeColor;
    public final Float strokeWidth;
    public final Float pointRadius;

    public FeatureStyle(Integer fillColor, Integer strokeColor, Float strokeWidth, Float pointRadius) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.pointRadius = pointRadius;
    }
}
