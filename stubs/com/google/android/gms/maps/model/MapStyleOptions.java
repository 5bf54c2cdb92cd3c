// Stand-in for the maps library's map style (JSON).
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class MapStyleOptions {
    public static final Parcelable.Creator<MapStyleOptions> CREATOR = new app.map.remote.MapModelCreator(26);

    public final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }
}
