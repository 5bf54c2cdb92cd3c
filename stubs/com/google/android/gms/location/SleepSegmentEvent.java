// Stand-in for the sleep API's segment event.
package com.google.android.gms.location;

import android.os.Parcelable;

public class SleepSegmentEvent {
    public static final Parcelable.Creator<SleepSegmentEvent> CREATOR = new location.parcel.TypedParcelCreator(11);

    public final int status;
    public final int missingDataMinutes;
    public final int segmentType;
    public final long startTimeMillis;
    public final long endTimeMillis;

    public SleepSegmentEvent(int status, int missingDataMinutes, int segmentType, long startTimeMillis, long endTimeMillis) {
        this.status = status;
        this.missingDataMinutes = missingDataMinutes;
        this.segmentType = segmentType;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
    }
}
