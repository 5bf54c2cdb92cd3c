// Stand-in for the ads SDK's ad inspector result.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

/**
 * Not Parcelable here, unlike the SDK class.
 */
public class zzs {
    public static final Parcelable.Creator<zzs> CREATOR = new ads.client.AdParcelCreator(9);

    public final int code;
    public final int status;
    public final long timestamp;
    public final String message;

    public zzs(int code, int status, long timestamp, String message) {
        this.code = code;
        this.status = status;
        this.timestamp = timestamp;
        this.message = message;
    }
}
