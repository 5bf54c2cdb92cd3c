// Stand-in for the measurement SDK's "log event" task of the scion API (kind 1).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class g1_2 implements Runnable {
    private final d1 dispatcher;
    private final String origin;
    private final String name;
    private final Bundle params;
    public final int kind;

    public g1_2(d1 dispatcher, String origin, String name, Bundle params, int kind) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.record(origin, name, params);
    }
}
