// Stand-in for the ads SDK's ad error.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcelable;

/**
 * Not Parcelable here, unlike the SDK's error parcel class.
 */
public class zze {
    public static final Parcelable.Creator<zze> CREATOR = new ads.client.AdParcelCreator(3);

    public final int code;
    public final String message;
    public final String domain;
    public final zze cause;
    public final IBinder responseInfo;

    public zze(int code, String message, String domain, zze cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
