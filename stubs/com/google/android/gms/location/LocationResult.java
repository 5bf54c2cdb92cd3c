// Stand-in for the location service's batch of locations.
package com.google.android.gms.location;

import android.os.Parcelable;
import java.util.List;

public class LocationResult {
    public static final Parcelable.Creator<LocationResult> CREATOR = new location.parcel.TypedParcelCreator(5);

    /** The locations used when none are in the parcel. */
    public static final List u = java.util.Collections.emptyList();

    public final List locations;

    public LocationResult(List locations) {
        this.locations = locations;
    }
}
