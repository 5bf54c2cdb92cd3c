// Stand-in for the ads SDK's crash reporter: reports are written to the log, one reporter per
// application context.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class on {
    private static on instance;

    private on() {}

    /** The reporter for this context's application. */
    public static synchronized on a(Context context) {
        if (instance == null) {
            instance = new on();
        }
        return instance;
    }

    /** Reports an exception caught at the named place. */
    public void b(String where, Throwable error) {
        // In this stub the exception is only written to the log and is not reported anywhere else.
        Log.e("AdsCrashReporter", where, error);
    }
}
