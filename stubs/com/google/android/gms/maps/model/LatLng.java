// Stand-in for Play services maps' LatLng (the maps SDK is not used here): a point in degrees. The
// app reads it as latitude/longitude and under the SDK's short names c (latitude) and u (longitude).
// It is parcelled in the SafeParcel form that its creator, the app's MapModelCreator, reads.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.components.AppUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LatLng implements Parcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new app.map.remote.MapModelCreator(25);

    public final double latitude;
    public final double longitude;
    public final double c;
    public final double u;

    public LatLng(double latitude, double longitude) {
        // Like the SDK: longitude wraps into [-180, 180), latitude is clamped to [-90, 90].
        double lng = (-180.0d <= longitude && longitude < 180.0d) ? longitude : ((((longitude - 180.0d) % 360.0d) + 360.0d) % 360.0d) - 180.0d;
        double lat = Math.max(-90.0d, Math.min(90.0d, latitude));
        this.latitude = lat;
        this.longitude = lng;
        this.c = lat;
        this.u = lng;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /** Fields 2 latitude, 3 longitude. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AppUtils.beginSizedBlock(dest, SafeParcelReader.OBJECT_HEADER);
        AppUtils.writeFieldHeader(dest, 2, 8);
        dest.writeDouble(latitude);
        AppUtils.writeFieldHeader(dest, 3, 8);
        dest.writeDouble(longitude);
        AppUtils.finishSizedBlock(dest, start);
    }
}
