// Stand-in for the ads SDK's search ad request.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public class zzfh {
    public static final Parcelable.Creator<zzfh> CREATOR = new ads.client.AdParcelCreator(5);

    public final String query;

    public zzfh(String query) {
        this.query = query;
    }
}
