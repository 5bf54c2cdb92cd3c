// Stand-in for the ads SDK's adapter response info.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

/**
 * Not Parcelable, unlike the SDK class.
 */
public class zzen {
    public static final Parcelable.Creator<zzen> CREATOR = new ads.client.AdParcelCreator(2);

    public final int code;
    public final int state;
    public final String message;

    public zzen(int code, int state, String message) {
        this.code = code;
        this.state = state;
        this.message = message;
    }
}
