package com.google.android.gms.common.api.internal;

import android.app.Activity;

import api.LifecycleHost;

/**
 * Stand-in for Play services' LifecycleCallback: c is the host fragment it lives in, a() the
 * activity of that host.
 */
public abstract class LifecycleCallback {
    public final LifecycleHost c;

    protected LifecycleCallback(LifecycleHost host) {
        this.c = host;
    }

    public Activity a() {
        return c.getActivity();
    }
}
