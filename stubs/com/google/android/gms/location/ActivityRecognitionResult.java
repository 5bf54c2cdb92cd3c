// Stand-in for the location library's activity recognition result.
package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.List;

public class ActivityRecognitionResult {
    public static final Parcelable.Creator<ActivityRecognitionResult> CREATOR = new location.parcel.TypedParcelCreator(15);

    /** detected activities */
    public List c;
    /** time */
    public long u;
    /** elapsed realtime */
    public long v;
    /** detector info */
    public int w;
    /** extras */
    public Bundle x;

    public ActivityRecognitionResult() {
    }
}
