// Stand-in for Play services' Google sign-in options extension.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Not a Parcelable here, unlike the Play services class.
 */
public class GoogleSignInOptionsExtensionParcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new app.map.remote.MapModelCreator(10);

    /** version */
    public final int c;
    /** extension type */
    public final int u;
    /** extension bundle */
    public final Bundle v;

    public GoogleSignInOptionsExtensionParcelable(int version, int extensionType, Bundle bundle) {
        this.c = version;
        this.u = extensionType;
        this.v = bundle;
    }
}
