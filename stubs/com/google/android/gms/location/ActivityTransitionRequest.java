// Stand-in for the location library's activity transition request.
package com.google.android.gms.location;

import android.os.Parcelable;
import java.util.List;

public class ActivityTransitionRequest {
    public static final Parcelable.Creator<ActivityTransitionRequest> CREATOR = new location.parcel.TypedParcelCreator(18);

    public final List transitions;
    public final String tag;
    public final List clients;
    public final String contextAttributionTag;

    public ActivityTransitionRequest(List transitions, String tag, List clients, String contextAttributionTag) {
        this.transitions = transitions;
        this.tag = tag;
        this.clients = clients;
        this.contextAttributionTag = contextAttributionTag;
    }
}
