// Stand-in for the ads SDK's adapter response.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Holds the adapter fields as given and implements nothing, unlike the SDK class, which is
 * Parcelable.
 */
public class zzu {
    public static final Parcelable.Creator<zzu> CREATOR = new ads.client.AdParcelCreator(10);

    public final String adapterClassName;
    public final long latencyMillis;
    public final zze error;
    public final Bundle credentials;
    public final String adSourceName;
    public final String adSourceId;
    public final String adSourceInstanceName;
    public final String adSourceInstanceId;

    public zzu(String adapterClassName, long latencyMillis, zze error, Bundle credentials, String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.error = error;
        this.credentials = credentials;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }
}
