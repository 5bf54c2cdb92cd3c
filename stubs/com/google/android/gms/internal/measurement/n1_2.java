// Stand-in for the measurement SDK's "log event" task, run by the analytics dispatcher.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class n1_2 implements Runnable {
    private final FirebaseAnalytics.Dispatcher dispatcher;
    private final String name;
    private final Bundle params;

    public n1_2(FirebaseAnalytics.Dispatcher dispatcher, String origin, String name, Bundle params, boolean fromApp) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        dispatcher.record(name, params);
    }
}
