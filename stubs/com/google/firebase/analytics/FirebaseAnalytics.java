// Stand-in for Firebase Analytics (no measurement service here): events are kept in memory, in the
// order logged, and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The dispatcher that runs logging work (the SDK's internal name is a). */
    public final Dispatcher a = new Dispatcher();

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";

        private Param() {}
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final class Dispatcher {
        public final List<Event> events = new ArrayList<>();

        public void f(Runnable work) {
            work.run();
        }

        public synchronized void record(String name, Bundle params) {
            events.add(new Event(name, params));
            Log.i("FirebaseAnalytics", "event " + name + " " + params);
        }
    }

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.record(name, params);
    }
}
