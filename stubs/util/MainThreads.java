package util;

import android.os.Looper;

/** Stand-in: whether the caller is on the main thread. */
public final class MainThreads {
    private MainThreads() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
