// Stand-in for the ads SDK's video options size.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public class zzff {
    public static final Parcelable.Creator<zzff> CREATOR = new ads.client.AdParcelCreator(4);

    public final int width;
    public final int height;

    public zzff(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
