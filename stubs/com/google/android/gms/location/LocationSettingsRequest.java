// Stand-in for Play services location's LocationSettingsRequest (the location SDK is not used here):
// the requests whose settings are to be checked. Its creator is the app's
// location.parcel.TypedParcelCreator.
package com.google.android.gms.location;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationSettingsRequest {
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new location.parcel.TypedParcelCreator(6);

    public final List<LocationRequest> locationRequests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow, boolean needBle) {
        this.locationRequests = locationRequests != null ? Collections.unmodifiableList(locationRequests) : Collections.emptyList();
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    public List<LocationRequest> getLocationRequests() {
        return locationRequests;
    }

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            alwaysShow = show;
            return this;
        }

        /**
         * This stub's builder has no setNeedBle, so every built request carries needBle false; the
         * SDK's builder lets the caller set it.
         */
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests), alwaysShow, false);
        }
    }
}
