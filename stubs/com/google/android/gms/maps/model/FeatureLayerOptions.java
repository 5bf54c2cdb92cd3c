// Stand-in for the maps library's feature layer options.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class FeatureLayerOptions {
    public static final Parcelable.Creator<FeatureLayerOptions> CREATOR = new app.map.remote.MapModelCreator(21);

    public final String featureType;
    public final String datasetId;

    public FeatureLayerOptions(String featureType, String datasetId) {
        this.featureType = featureType;
        this.datasetId = datasetId;
    }
}
