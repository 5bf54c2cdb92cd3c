package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.measurement.ipc.ServiceHost;

/** Stand-in for measurement's "triggers available" receiver: it registers the pending triggers. */
public final class zzq extends BroadcastReceiver {
    public final ServiceHost host;

    public zzq(ServiceHost host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (host.frontend != null) {
            host.frontend.registerPendingTriggers();
        }
    }
}
