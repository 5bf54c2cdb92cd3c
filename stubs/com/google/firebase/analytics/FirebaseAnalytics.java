// Stand-in for Firebase Analytics (no measurement service here): events are kept in memory, in the
// order logged, and written to the log, by the measurement dispatcher a.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.internal.measurement.d1;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The dispatcher that runs logging work (the SDK's internal name is a). */
    public final d1 a = new d1();

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";

        private Param() {}
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        public Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private FirebaseAnalytics() {}

    /**
     * The context argument is ignored here, unlike Firebase, whose instance is built from it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.record("app", name, params);
    }
}
