// Stand-in for Play services location's LocationResult (the location SDK is not used here): the
// fixes of one update, oldest first. M is getLastLocation under its short name. Its creator is the
// app's location.parcel.TypedParcelCreator; u is the list it uses when the parcel has none.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationResult {
    public static final Parcelable.Creator<LocationResult> CREATOR = new location.parcel.TypedParcelCreator(5);

    public static final List u = Collections.emptyList();

    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public Location M() {
        return getLastLocation();
    }
}
