package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzo;

import app.measurement.ipc.ServiceClient;

/**
 * Stand-in for a shortened measurement task queued on the service client: with kind 14 it sends
 * the default event parameters, with the app info, to the measurement service.
 */
public final class b implements Runnable {
    public final ServiceClient client;
    public final zzo appInfo;
    public final Bundle params;
    public final int kind;
    public final boolean flag;

    public b(ServiceClient client, zzo appInfo, Bundle params, int kind, boolean flag) {
        this.client = client;
        this.appInfo = appInfo;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 14 && client.service != null) {
            client.service.sendBundle(params, appInfo);
            client.recordActivity();
        }
    }
}
