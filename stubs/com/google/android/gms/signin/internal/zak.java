package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

/** Stand-in for Play services' sign-in response: the result u and the resolve response v. */
public final class zak {
    public final ConnectionResult u;
    public final zav v;

    public zak(ConnectionResult result, zav resolveResponse) {
        this.u = result;
        this.v = resolveResponse;
    }
}
