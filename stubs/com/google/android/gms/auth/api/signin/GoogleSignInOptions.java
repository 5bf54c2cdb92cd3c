// Stand-in for Play services' Google sign-in options.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Unlike Play services' GoogleSignInOptions, this stub is no Parcelable, so it cannot be written
 * to a parcel.
 */
public class GoogleSignInOptions {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new app.map.remote.MapModelCreator(8);

    public final int version;
    public final ArrayList scopes;
    public final Account account;
    public final boolean isForceCodeForRefreshToken;
    public final boolean serverAuthCodeRequested;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String hostedDomain;
    public final HashMap extensionMap;
    public final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean isForceCodeForRefreshToken, boolean serverAuthCodeRequested, boolean idTokenRequested, String serverClientId, String hostedDomain, HashMap extensionMap, String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.isForceCodeForRefreshToken = isForceCodeForRefreshToken;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensionMap = extensionMap;
        this.logSessionId = logSessionId;
    }
}
