package common;

import android.util.Log;

/** Debug log line of the GL preview code (app.render.ViewReleaseTask). */
public final class MapTypeNames {
    private MapTypeNames() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
