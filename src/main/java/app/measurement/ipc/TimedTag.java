/*
 * Pairs a name with the clock reading taken when it is built.
 */
package app.measurement.ipc;

import android.os.SystemClock;

public final class TimedTag {
    public final String name;
    public final long startTime;

    public TimedTag(com.google.android.gms.measurement.internal.b source, String name) {
        this.name = name;
        source.e().getClass();
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }
}
