// Stand-in for the sign-in service's sign-in request.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

public class zai {
    public static final Parcelable.Creator<zai> CREATOR = new app.check.TypedParcelCreator(10);

    public final int version;
    public final com.google.android.gms.common.internal.zat resolveAccountRequest;

    public zai(int version, com.google.android.gms.common.internal.zat resolveAccountRequest) {
        this.version = version;
        this.resolveAccountRequest = resolveAccountRequest;
    }
}
