// Stand-in for the ads SDK's ad request search params.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public class zzc {
    public static final Parcelable.Creator<zzc> CREATOR = new ads.client.AdParcelCreator(0);

    public final String query;
    public final String extra;

    public zzc(String query, String extra) {
        this.query = query;
        this.extra = extra;
    }
}
