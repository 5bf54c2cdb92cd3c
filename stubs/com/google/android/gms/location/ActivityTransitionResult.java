// Stand-in for the location library's activity transition result.
package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.List;

public class ActivityTransitionResult {
    public static final Parcelable.Creator<ActivityTransitionResult> CREATOR = new location.parcel.TypedParcelCreator(19);

    public final List transitionEvents;
    public final Bundle extras;

    public ActivityTransitionResult(List transitionEvents, Bundle extras) {
        this.transitionEvents = transitionEvents;
        this.extras = extras;
    }
}
