// Stand-in for the measurement SDK's client (no measurement service here). Work is posted with f
// and run at once; logged events are kept in memory, in order, written to the log and passed to
// the registered event listeners. The app's identifiers live as long as the process.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;
import app.measurement.ipc.EventListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class d1 {
    /** The most user properties one origin may set. */
    private static final int MAX_USER_PROPERTIES = 25;

    public final List<FirebaseAnalytics.Event> events = new ArrayList<>();
    public final List<String> activeAdUnits = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();
    public Bundle defaultEventParameters;
    public String currentScreenName;
    public final String appInstanceId = UUID.randomUUID().toString();
    public String gmpAppId;

    /** Runs the work. */
    public void f(Runnable work) {
        // The work runs on the caller's thread before f returns, whereas the measurement SDK
        // queues it on its own worker, so the event is recorded at once.
        work.run();
    }

    /** Logs an event, with the default parameters under its own, and tells the listeners. */
    public void record(String origin, String name, Bundle params) {
        Bundle all = new Bundle();
        if (defaultEventParameters != null) {
            all.putAll(defaultEventParameters);
        }
        if (params != null) {
            all.putAll(params);
        }
        List<EventListener> toTell;
        synchronized (this) {
            events.add(new FirebaseAnalytics.Event(name, all));
            toTell = new ArrayList<>(listeners);
        }
        Log.i("FirebaseAnalytics", "event " + name + " " + all);
        long now = b();
        for (EventListener listener : toTell) {
            listener.onEvent(now, all, origin, name);
        }
    }

    /** The current time in milliseconds, as events are stamped. */
    public long b() {
        return System.currentTimeMillis();
    }

    /** The most user properties the origin may set. */
    public int a(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /** Conditional user properties of the origin under the key; none are kept here. */
    public List d(String origin, String key) {
        return Collections.emptyList();
    }

    /** User properties of the origin under the key; none are kept here. */
    public Map e(String origin, String key, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public synchronized void i(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void h(EventListener listener) {
        listeners.remove(listener);
    }
}
