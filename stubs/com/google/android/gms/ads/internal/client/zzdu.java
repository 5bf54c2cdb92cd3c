// Stand-in for the ads SDK's mute-this-ad reason.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public class zzdu {
    public static final Parcelable.Creator<zzdu> CREATOR = new ads.client.AdParcelCreator(1);

    public final int reason;

    public zzdu(int reason) {
        this.reason = reason;
    }
}
