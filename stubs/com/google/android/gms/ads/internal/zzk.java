// Stand-in for the ads SDK's interstitial display settings.
package com.google.android.gms.ads.internal;

import android.os.Parcelable;

/**
 * Holds the display settings as given and implements nothing, unlike the SDK class, which is
 * Parcelable.
 */
public class zzk {
    public static final Parcelable.Creator<zzk> CREATOR = new app.check.TypedParcelCreator(19);

    public final boolean immersiveMode;
    public final boolean customCloseButton;
    public final String tag;
    public final boolean muted;
    public final float volume;
    public final int orientation;
    public final boolean allowsPause;
    public final boolean inlinePlayback;
    public final boolean clickToExpand;

    public zzk(boolean immersiveMode, boolean customCloseButton, String tag, boolean muted, float volume, int orientation, boolean allowsPause, boolean inlinePlayback, boolean clickToExpand) {
        this.immersiveMode = immersiveMode;
        this.customCloseButton = customCloseButton;
        this.tag = tag;
        this.muted = muted;
        this.volume = volume;
        this.orientation = orientation;
        this.allowsPause = allowsPause;
        this.inlinePlayback = inlinePlayback;
        this.clickToExpand = clickToExpand;
    }
}
