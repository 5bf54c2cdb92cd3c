package com.google.android.gms.common.api.internal;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.Callbacks;

/**
 * Stand-in for Play services' package-added receiver: once a package is installed while the
 * "updating" dialog shows, it closes the dialog (the callbacks' data) and unregisters itself (a is
 * the context it is registered on).
 */
public final class zabx extends BroadcastReceiver {
    public Context a;
    public final Callbacks callbacks;

    public zabx(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callbacks.data instanceof Dialog && ((Dialog) callbacks.data).isShowing()) {
            ((Dialog) callbacks.data).dismiss();
        }
        synchronized (this) {
            if (a != null) {
                a.unregisterReceiver(this);
            }
            a = null;
        }
    }
}
