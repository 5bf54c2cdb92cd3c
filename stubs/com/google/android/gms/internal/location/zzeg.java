// Stand-in for the location service's location request with its client identities.
package com.google.android.gms.internal.location;

import android.os.Parcelable;
import java.util.List;

/**
 * Only holds the request and its flags here; Play services' class is a SafeParcelable, this stub
 * is not Parcelable.
 */
public class zzeg {
    public static final Parcelable.Creator<zzeg> CREATOR = new maps.delegate.ParcelCreator(6);

    public final com.google.android.gms.location.LocationRequest request;
    public final List clients;
    public final boolean hideFromAppOps;
    public final boolean forceCoarseLocation;
    public final boolean moduleId;
    public final boolean throttleExempt;
    public final long maxWaitMillis;

    public zzeg(com.google.android.gms.location.LocationRequest request, List clients, boolean hideFromAppOps, boolean forceCoarseLocation, boolean moduleId, boolean throttleExempt, long maxWaitMillis) {
        this.request = request;
        this.clients = clients;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarseLocation = forceCoarseLocation;
        this.moduleId = moduleId;
        this.throttleExempt = throttleExempt;
        this.maxWaitMillis = maxWaitMillis;
    }
}
