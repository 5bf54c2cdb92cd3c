/*
 * A static wrapper over Log.d. The private constructor keeps it from being instantiated.
 */
package common;

import android.util.Log;

/**
 * Debug log lines of the GL preview and encoder threads (app.render.ViewReleaseTask,
 * encoder.SurfaceEncoder).
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
