// Stand-in for the measurement SDK's ad unit session task: kind 0 begins the ad unit's session,
// kind 1 ends it.
package com.google.android.gms.internal.measurement;

public final class j1_2 implements Runnable {
    private final d1 dispatcher;
    private final String adUnitId;
    private final int kind;

    public j1_2(d1 dispatcher, String adUnitId, int kind) {
        this.dispatcher = dispatcher;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (dispatcher) {
            if (kind == 0) {
                dispatcher.activeAdUnits.add(adUnitId);
            } else {
                dispatcher.activeAdUnits.remove(adUnitId);
            }
        }
    }
}
