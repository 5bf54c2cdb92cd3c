// Stand-in for the measurement SDK's string getter task: it answers the receiver with one value
// under "r". Kind 0 the app identity (the app instance id here), 1 the current screen name, 2 the
// app's Google app id, 4 the app instance id.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class k1_2 implements Runnable {
    private final d1 dispatcher;
    private final p0_2 receiver;
    private final int kind;

    public k1_2(d1 dispatcher, p0_2 receiver, int kind) {
        this.dispatcher = dispatcher;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        String value;
        switch (kind) {
            case 1:
                value = dispatcher.currentScreenName;
                break;
            case 2:
                value = dispatcher.gmpAppId;
                break;
            default:
                value = dispatcher.appInstanceId;
                break;
        }
        Bundle result = new Bundle();
        result.putString("r", value);
        receiver.a(result);
    }
}
