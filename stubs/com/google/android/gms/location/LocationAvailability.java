// Stand-in for the location service's availability report.
package com.google.android.gms.location;

import android.os.Parcelable;

public class LocationAvailability {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new location.parcel.TypedParcelCreator(2);

    public final int status;
    public final int cellStatus;
    public final int wifiStatus;
    public final long elapsedRealtimeNs;
    public final zzal[] batchedStatus;

    public LocationAvailability(int status, int cellStatus, int wifiStatus, long elapsedRealtimeNs, zzal[] batchedStatus) {
        this.status = status;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
        this.batchedStatus = batchedStatus;
    }
}
