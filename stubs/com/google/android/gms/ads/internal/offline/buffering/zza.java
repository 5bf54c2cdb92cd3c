// Stand-in for the ads SDK's offline buffered ping.
package com.google.android.gms.ads.internal.offline.buffering;

import android.os.Parcelable;

/**
 * Implements nothing; the SDK class is Parcelable.
 */
public class zza {
    public static final Parcelable.Creator<zza> CREATOR = new app.check.TypedParcelCreator(24);

    public final String url;
    public final String headers;
    public final String body;

    public zza(String url, String headers, String body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
