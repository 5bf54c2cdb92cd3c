// Stand-in for the location library's detected activity and its confidence.
package com.google.android.gms.location;

import android.os.Parcelable;

public class DetectedActivity {
    public static final Parcelable.Creator<DetectedActivity> CREATOR = new location.parcel.TypedParcelCreator(21);

    public final int type;
    public final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }
}
