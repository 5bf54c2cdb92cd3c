// Stand-in for the location service's current-location request.
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;

public class CurrentLocationRequest {
    public static final Parcelable.Creator<CurrentLocationRequest> CREATOR = new location.parcel.TypedParcelCreator(20);

    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final int priority;
    public final long durationMillis;
    public final boolean bypass;
    public final int throttleBehavior;
    public final WorkSource workSource;
    public final com.google.android.gms.internal.location.zze impersonation;

    public CurrentLocationRequest(long maxUpdateAgeMillis, int granularity, int priority, long durationMillis, boolean bypass, int throttleBehavior, WorkSource workSource, com.google.android.gms.internal.location.zze impersonation) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.priority = priority;
        this.durationMillis = durationMillis;
        this.bypass = bypass;
        this.throttleBehavior = throttleBehavior;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }
}
