// Stand-in for Play services' account resolution request.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

/**
 * Implements nothing here, unlike the SDK's request class, which is Parcelable.
 */
public class zax {
    public static final Parcelable.Creator<zax> CREATOR = new app.check.TypedParcelCreator(1);

    public final int version;
    public final int connectionAttempts;
    public final int responseAccountType;
    public final com.google.android.gms.common.api.Scope[] scopes;

    public zax(int version, int connectionAttempts, int responseAccountType, com.google.android.gms.common.api.Scope[] scopes) {
        this.version = version;
        this.connectionAttempts = connectionAttempts;
        this.responseAccountType = responseAccountType;
        this.scopes = scopes;
    }
}
