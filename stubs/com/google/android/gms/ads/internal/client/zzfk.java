// Stand-in for the ads SDK's video options.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

/**
 * Not Parcelable here, unlike the SDK's video options class.
 */
public class zzfk {
    public static final Parcelable.Creator<zzfk> CREATOR = new ads.client.AdParcelCreator(6);

    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public zzfk(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
}
