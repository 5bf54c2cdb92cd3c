package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' resolve-account response: the account accessor's binder u and the
 * result v, with the version and account flags a parcel carries (read by
 * app.check.TypedParcelCreator kind 0).
 */
public final class zav {
    public static final Parcelable.Creator<zav> CREATOR = new app.check.TypedParcelCreator(0);

    public final int version;
    public final IBinder u;
    public final ConnectionResult v;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public zav(IBinder accountAccessor, ConnectionResult result) {
        this(2, accountAccessor, result, false, false);
    }

    public zav(int version, IBinder accountAccessor, ConnectionResult result, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.u = accountAccessor;
        this.v = result;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
