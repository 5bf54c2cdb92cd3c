package adsruntime;

import android.util.Log;

/** Stand-in for the ads SDK's runtime services: errorReporter reports caught exceptions. */
public final class AdsServices {
    /** Reports an exception caught at the named place. */
    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.e("AdsErrorReporter", where, error);
        }
    }

    public static final AdsServices INSTANCE = new AdsServices();

    public final ErrorReporter errorReporter = new ErrorReporter();
}
