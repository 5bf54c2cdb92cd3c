// Stand-in for the location library's activity transition event.
package com.google.android.gms.location;

import android.os.Parcelable;

public class ActivityTransitionEvent {
    public static final Parcelable.Creator<ActivityTransitionEvent> CREATOR = new location.parcel.TypedParcelCreator(17);

    public final int activityType;
    public final int transitionType;
    public final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }
}
