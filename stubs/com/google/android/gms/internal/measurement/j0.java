package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.ads.xa;

/** Stand-in for the Install Referrer service's binder proxy. */
public final class j0 extends xa implements i0_2 {
    public j0(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
    }
}
