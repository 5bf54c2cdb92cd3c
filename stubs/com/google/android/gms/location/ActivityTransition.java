// Stand-in for the location library's activity transition of interest.
package com.google.android.gms.location;

import android.os.Parcelable;

public class ActivityTransition {
    public static final Parcelable.Creator<ActivityTransition> CREATOR = new location.parcel.TypedParcelCreator(16);

    public final int activityType;
    public final int transitionType;

    public ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }
}
