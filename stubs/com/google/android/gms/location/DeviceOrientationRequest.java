// Stand-in for the location library's device orientation request.
package com.google.android.gms.location;

import android.os.Parcelable;

public class DeviceOrientationRequest {
    public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR = new location.parcel.TypedParcelCreator(23);

    public final long samplingPeriodMicros;
    public final boolean enabled;

    public DeviceOrientationRequest(long samplingPeriodMicros, boolean enabled) {
        this.samplingPeriodMicros = samplingPeriodMicros;
        this.enabled = enabled;
    }
}
