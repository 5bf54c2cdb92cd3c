// Stand-in for Firebase Crashlytics (no crash-reporting service here): keeps the collection switch
// and writes recorded errors to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    /**
     * Off until set and not saved; Firebase defaults collection on and persists a set value.
     */
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void recordException(Throwable error) {
        if (collectionEnabled) {
            Log.e("Crashlytics", "recorded", error);
        }
    }
}
