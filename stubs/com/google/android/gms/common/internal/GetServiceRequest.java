// Stand-in for Play services' get-service request, the parcel a client sends to bind a service.
// Fields keep the letters its merged creator and writer (app.check.TypedParcelCreator) use.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * Not a Parcelable here, unlike Play services' GetServiceRequest, so this stub cannot write itself
 * into a parcel.
 */
public class GetServiceRequest {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new app.check.TypedParcelCreator(7);

    /** The scopes used when none are in the parcel. */
    public static final Scope[] H = new Scope[0];
    /** The features used when none are in the parcel. */
    public static final Feature[] I = new Feature[0];

    /** version */
    public final int c;
    /** service id */
    public final int u;
    /** client library version */
    public final int v;
    /** calling package */
    public final String w;
    /** account accessor binder */
    public final IBinder x;
    /** scopes */
    public final Scope[] y;
    /** extra arguments */
    public final Bundle z;
    /** client requested account */
    public final Account A;
    /** default features */
    public final Feature[] B;
    /** API features */
    public final Feature[] C;
    /** requires sign-in */
    public final boolean D;
    /** connection attempts */
    public final int E;
    /** telemetry enabled */
    public final boolean F;
    /** attribution tag */
    public final String G;

    public GetServiceRequest(int version, int serviceId, int clientLibraryVersion, String callingPackage,
            IBinder accountAccessor, Scope[] scopes, Bundle extraArgs, Account account, Feature[] defaultFeatures,
            Feature[] apiFeatures, boolean requiresSignIn, int connectionAttempts, boolean telemetryEnabled,
            String attributionTag) {
        this.c = version;
        this.u = serviceId;
        this.v = clientLibraryVersion;
        this.w = callingPackage;
        this.x = accountAccessor;
        this.y = scopes;
        this.z = extraArgs;
        this.A = account;
        this.B = defaultFeatures;
        this.C = apiFeatures;
        this.D = requiresSignIn;
        this.E = connectionAttempts;
        this.F = telemetryEnabled;
        this.G = attributionTag;
    }
}
