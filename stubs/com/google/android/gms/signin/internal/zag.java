// Stand-in for the sign-in service's granted scopes reply.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;
import java.util.List;

public class zag {
    public static final Parcelable.Creator<zag> CREATOR = new app.check.TypedParcelCreator(9);

    public final String token;
    public final List grantedScopes;

    public zag(String token, List grantedScopes) {
        this.token = token;
        this.grantedScopes = grantedScopes;
    }
}
