// Stand-in for Play services' root telemetry settings.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

/**
 * Not a Parcelable here, unlike Play services' class.
 */
public class RootTelemetryConfiguration {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new app.check.TypedParcelCreator(2);

    public final boolean methodInvocationTelemetryEnabled;
    public final int version;
    public final boolean methodTimingTelemetryEnabled;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;

    public RootTelemetryConfiguration(boolean methodInvocationTelemetryEnabled, int version, boolean methodTimingTelemetryEnabled, int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.version = version;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }
}
