// Stand-in for the maps library's point of interest.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

/**
 * Unlike the SDK's, this PointOfInterest is not Parcelable.
 */
public class PointOfInterest {
    public static final Parcelable.Creator<PointOfInterest> CREATOR = new app.map.remote.MapModelCreator(29);

    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
