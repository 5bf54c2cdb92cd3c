// Stand-in for the ads SDK's error log.
package y3;

import android.util.Log;

public final class f {
    private f() {}

    /** Logs an unexpected error. */
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
