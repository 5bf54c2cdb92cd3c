// Stand-in for the location service's last-location request.
package com.google.android.gms.location;

import android.os.Parcelable;

public class LastLocationRequest {
    public static final Parcelable.Creator<LastLocationRequest> CREATOR = new location.parcel.TypedParcelCreator(1);

    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final boolean bypass;
    public final com.google.android.gms.internal.location.zze impersonation;

    public LastLocationRequest(long maxUpdateAgeMillis, int granularity, boolean bypass, com.google.android.gms.internal.location.zze impersonation) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.bypass = bypass;
        this.impersonation = impersonation;
    }
}
