// Stand-in for the location library's geofencing request.
package com.google.android.gms.location;

import android.os.Parcelable;
import java.util.List;

public class GeofencingRequest {
    public static final Parcelable.Creator<GeofencingRequest> CREATOR = new location.parcel.TypedParcelCreator(24);

    public final int initialTrigger;
    public final String tag;
    public final List geofences;

    public GeofencingRequest(int initialTrigger, String tag, List geofences) {
        this.initialTrigger = initialTrigger;
        this.tag = tag;
        this.geofences = geofences;
    }
}
