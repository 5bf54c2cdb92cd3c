package app.measurement.ipc;

import com.google.android.gms.internal.measurement.zzdo;

/** Stand-in for measurement's start-up settings: when it started and the parameters it got. */
public final class StartupConfig {
    public final long timestamp;
    public final zzdo params;

    public StartupConfig(long timestamp, zzdo params) {
        this.timestamp = timestamp;
        this.params = params;
    }
}
