// Stand-in for the location service's settings check result.
package com.google.android.gms.location;

import android.os.Parcelable;

public class LocationSettingsResult {
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new location.parcel.TypedParcelCreator(7);

    public final com.google.android.gms.common.api.Status status;
    public final LocationSettingsStates locationSettingsStates;

    public LocationSettingsResult(com.google.android.gms.common.api.Status status, LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }
}
