// Stand-in for Play services' sign-in account resolution reply.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcelable;

public class zav {
    public static final Parcelable.Creator<zav> CREATOR = new app.check.TypedParcelCreator(0);

    public final int version;
    public final IBinder accountAccessor;
    public final com.google.android.gms.common.ConnectionResult connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public zav(int version, IBinder accountAccessor, com.google.android.gms.common.ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
