/*
 * Lazily creates one process-wide holder of a named SharedPreferences file and reads string values
 * from it under a lock. getInstance guards creation with a static lock. get reads under a separate
 * per-instance lock and returns null for a missing key.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import app.check.Preconditions;

public final class SignInStore {
    /**
     * Guards only the creation and return of instance. Reads use the per-instance lock instead.
     */
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context is stored so the shared instance does not keep the
                // caller's context reachable. Contexts passed on later calls are ignored once
                // instance exists.
                instance = new SignInStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final String get(String key) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
