// Stand-in for the location library's device orientation reading.
package com.google.android.gms.location;

import android.os.Parcelable;

public class DeviceOrientation {
    public static final Parcelable.Creator<DeviceOrientation> CREATOR = new location.parcel.TypedParcelCreator(22);

    public final float[] attitude;
    public final float headingDegrees;
    public final float headingErrorDegrees;
    public final long elapsedRealtimeNs;
    public final byte fieldsMask;
    public final float conservativeHeadingErrorVonMisesKappa;
    public final float attitudeConfidence;

    public DeviceOrientation(float[] attitude, float headingDegrees, float headingErrorDegrees, long elapsedRealtimeNs, byte fieldsMask, float conservativeHeadingErrorVonMisesKappa, float attitudeConfidence) {
        this.attitude = attitude;
        this.headingDegrees = headingDegrees;
        this.headingErrorDegrees = headingErrorDegrees;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
        this.fieldsMask = fieldsMask;
        this.conservativeHeadingErrorVonMisesKappa = conservativeHeadingErrorVonMisesKappa;
        this.attitudeConfidence = attitudeConfidence;
    }
}
