// Stand-in for the location service's settings states.
package com.google.android.gms.location;

import android.os.Parcelable;

public class LocationSettingsStates {
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new location.parcel.TypedParcelCreator(8);

    public final boolean gpsUsable;
    public final boolean networkLocationUsable;
    public final boolean bleUsable;
    public final boolean gpsPresent;
    public final boolean networkLocationPresent;
    public final boolean blePresent;

    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable, boolean bleUsable, boolean gpsPresent, boolean networkLocationPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }
}
