// Stand-in for the location service's settings check request.
package com.google.android.gms.location;

import android.os.Parcelable;
import java.util.List;

public class LocationSettingsRequest {
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new location.parcel.TypedParcelCreator(6);

    public final List locationRequests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationSettingsRequest(List locationRequests, boolean alwaysShow, boolean needBle) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
