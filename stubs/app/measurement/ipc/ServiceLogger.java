// Stand-in for the measurement service's logger; error is its error channel.
package app.measurement.ipc;

import android.util.Log;

public final class ServiceLogger {
    public final Channel error = new Channel(Log.ERROR);
    boolean initialized = true;

    /** One log level of the service's log. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }
}
