package b5;

import android.util.Log;

/** Debug log line of the encoder thread (encoder.SurfaceEncoder). */
public final class MapTypeNames {
    private MapTypeNames() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
