package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' resolve-account response: the account accessor's binder u and the
 * result v.
 */
public final class zav {
    public final IBinder u;
    public final ConnectionResult v;

    public zav(IBinder accountAccessor, ConnectionResult result) {
        this.u = accountAccessor;
        this.v = result;
    }
}
