package com.google.android.gms.signin.internal;

import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

/**
 * Stand-in for Play services' sign-in response: the result u and the resolve response v, with the
 * version a parcel carries (read by app.check.TypedParcelCreator kind 11).
 */
public final class zak {
    public static final Parcelable.Creator<zak> CREATOR = new app.check.TypedParcelCreator(11);

    public final int version;
    public final ConnectionResult u;
    public final zav v;

    public zak(ConnectionResult result, zav resolveResponse) {
        this(1, result, resolveResponse);
    }

    public zak(int version, ConnectionResult result, zav resolveResponse) {
        this.version = version;
        this.u = result;
        this.v = resolveResponse;
    }
}
