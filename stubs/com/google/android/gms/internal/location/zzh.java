// Stand-in for the location service's device-orientation request with its client identities.
package com.google.android.gms.internal.location;

import android.os.Parcelable;
import java.util.List;

public class zzh {
    public static final Parcelable.Creator<zzh> CREATOR = new maps.delegate.ParcelCreator(11);

    /** The request used when none is in the parcel. */
    public static final com.google.android.gms.location.DeviceOrientationRequest x = new com.google.android.gms.location.DeviceOrientationRequest(20000000L, false);

    /** The client list used when none is in the parcel. */
    public static final List w = java.util.Collections.emptyList();

    public final com.google.android.gms.location.DeviceOrientationRequest request;
    public final List clients;
    public final String tag;

    public zzh(com.google.android.gms.location.DeviceOrientationRequest request, List clients, String tag) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
    }
}
