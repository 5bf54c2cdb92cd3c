// Stand-in for the sleep API's classification event.
package com.google.android.gms.location;

import android.os.Parcelable;

public class SleepClassifyEvent {
    public static final Parcelable.Creator<SleepClassifyEvent> CREATOR = new location.parcel.TypedParcelCreator(10);

    public final int timestampSec;
    public final int confidence;
    public final int motion;
    public final int light;
    public final int noise;
    public final int lightDiff;
    public final int nightOrDay;
    public final int presenceConfidence;
    public final boolean isLightDiffValid;

    public SleepClassifyEvent(int timestampSec, int confidence, int motion, int light, int noise, int lightDiff, int nightOrDay, int presenceConfidence, boolean isLightDiffValid) {
        this.timestampSec = timestampSec;
        this.confidence = confidence;
        this.motion = motion;
        this.light = light;
        this.noise = noise;
        this.lightDiff = lightDiff;
        this.nightOrDay = nightOrDay;
        this.presenceConfidence = presenceConfidence;
        this.isLightDiffValid = isLightDiffValid;
    }
}
