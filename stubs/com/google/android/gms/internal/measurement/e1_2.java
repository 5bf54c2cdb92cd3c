// Stand-in for the measurement SDK's "set default event parameters" task (kind 0): the bundle is
// added under every later event's own parameters; null clears them.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class e1_2 implements Runnable {
    private final d1 dispatcher;
    private final Bundle parameters;
    public final int kind;

    public e1_2(d1 dispatcher, Bundle parameters, int kind) {
        this.dispatcher = dispatcher;
        this.parameters = parameters;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.defaultEventParameters = parameters == null ? null : new Bundle(parameters);
    }
}
