// Stand-in for the sign-in service's authentication reply.
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcelable;

public class zaa {
    public static final Parcelable.Creator<zaa> CREATOR = new app.check.TypedParcelCreator(8);

    public final int version;
    public final int connectionResultCode;
    public final Intent resolutionIntent;

    public zaa(int version, int connectionResultCode, Intent resolutionIntent) {
        this.version = version;
        this.connectionResultCode = connectionResultCode;
        this.resolutionIntent = resolutionIntent;
    }
}
