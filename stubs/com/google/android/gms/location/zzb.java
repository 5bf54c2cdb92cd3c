// Stand-in for the location library's activity recognition request.
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;

public class zzb {
    public static final Parcelable.Creator<zzb> CREATOR = new location.parcel.TypedParcelCreator(14);

    public final long intervalMillis;
    public final boolean triggerUpdate;
    public final WorkSource workSource;
    public final String tag;
    public final int[] activityTypes;
    public final boolean requestSensorData;
    public final String accountName;
    public final long maxReportLatencyMillis;
    public final String attributionTag;

    public zzb(long intervalMillis, boolean triggerUpdate, WorkSource workSource, String tag, int[] activityTypes, boolean requestSensorData, String accountName, long maxReportLatencyMillis, String attributionTag) {
        this.intervalMillis = intervalMillis;
        this.triggerUpdate = triggerUpdate;
        this.workSource = workSource;
        this.tag = tag;
        this.activityTypes = activityTypes;
        this.requestSensorData = requestSensorData;
        this.accountName = accountName;
        this.maxReportLatencyMillis = maxReportLatencyMillis;
        this.attributionTag = attributionTag;
    }
}
