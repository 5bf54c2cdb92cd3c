// Stand-in for the location service's parcel form of a geofence.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

/**
 * Only holds the fields in this stub, which is not Parcelable and cannot be written, unlike Play
 * services' class.
 */
public class zzek {
    public static final Parcelable.Creator<zzek> CREATOR = new maps.delegate.ParcelCreator(8);

    public final String requestId;
    public final int transitionTypes;
    public final short shape;
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final long expirationTime;
    public final int notificationResponsiveness;
    public final int loiteringDelay;

    public zzek(String requestId, int transitionTypes, short shape, double latitude, double longitude, float radius, long expirationTime, int notificationResponsiveness, int loiteringDelay) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.shape = shape;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationTime = expirationTime;
        this.notificationResponsiveness = notificationResponsiveness;
        this.loiteringDelay = loiteringDelay;
    }
}
