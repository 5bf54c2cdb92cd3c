// Stand-in for the sleep API's request.
package com.google.android.gms.location;

import android.os.Parcelable;
import java.util.List;

public class SleepSegmentRequest {
    public static final Parcelable.Creator<SleepSegmentRequest> CREATOR = new location.parcel.TypedParcelCreator(12);

    public final List subRequests;
    public final int requestedDataType;

    public SleepSegmentRequest(List subRequests, int requestedDataType) {
        this.subRequests = subRequests;
        this.requestedDataType = requestedDataType;
    }
}
