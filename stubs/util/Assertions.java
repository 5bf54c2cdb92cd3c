package util;

import android.util.Log;

/** Stand-in for ExoPlayer's Assertions (and its Log.w), under the renamed class the first commit uses. */
public final class Assertions {
    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
