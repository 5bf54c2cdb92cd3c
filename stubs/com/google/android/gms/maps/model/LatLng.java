// Stand-in for the maps SDK's LatLng (the maps library is not served here): a point given by its
// latitude and longitude in degrees.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public final class LatLng {
    public static final Parcelable.Creator<LatLng> CREATOR = new app.map.remote.MapModelCreator(25);

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
