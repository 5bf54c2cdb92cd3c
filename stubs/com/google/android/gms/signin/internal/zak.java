// Stand-in for the sign-in service's sign-in reply.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

public class zak {
    public static final Parcelable.Creator<zak> CREATOR = new app.check.TypedParcelCreator(11);

    public final int version;
    public final com.google.android.gms.common.ConnectionResult connectionResult;
    public final com.google.android.gms.common.internal.zav resolveAccountResponse;

    public zak(int version, com.google.android.gms.common.ConnectionResult connectionResult, com.google.android.gms.common.internal.zav resolveAccountResponse) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
