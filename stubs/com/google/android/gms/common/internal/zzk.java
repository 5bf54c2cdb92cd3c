// Stand-in for Play services' connection info (service bundle, features, telemetry).
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcelable;

public class zzk {
    public static final Parcelable.Creator<zzk> CREATOR = new app.check.TypedParcelCreator(5);

    /** service bundle */
    public Bundle c;
    /** available features */
    public com.google.android.gms.common.Feature[] u;
    /** connection attempts */
    public int v;
    /** telemetry */
    public ConnectionTelemetryConfiguration w;

    public zzk() {
    }
}
