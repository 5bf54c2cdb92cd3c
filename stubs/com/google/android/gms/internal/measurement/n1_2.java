// Stand-in for the measurement SDK's "log event" task, run by the analytics dispatcher.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class n1_2 implements Runnable {
    private final d1 dispatcher;
    private final String origin;
    private final String name;
    private final Bundle params;

    public n1_2(d1 dispatcher, String origin, String name, Bundle params, boolean fromApp) {
        this.dispatcher = dispatcher;
        this.origin = origin == null ? "app" : origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        dispatcher.record(origin, name, params);
    }
}
