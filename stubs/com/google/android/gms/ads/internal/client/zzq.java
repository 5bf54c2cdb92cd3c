// Stand-in for the ads SDK's ad size.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

/**
 * Holds the size fields as given and implements nothing, unlike the SDK's ad size class, which is
 * Parcelable.
 */
public class zzq {
    public static final Parcelable.Creator<zzq> CREATOR = new ads.client.AdParcelCreator(8);

    public final String formatString;
    public final int height;
    public final int heightPixels;
    public final boolean isInterstitial;
    public final int width;
    public final int widthPixels;
    public final zzq[] supportedAdSizes;
    public final boolean isNative;
    public final boolean isFluid;
    public final boolean isFullWidth;
    public final boolean isRewarded;
    public final boolean isInlineAdaptive;
    public final boolean isAnchoredAdaptive;
    public final boolean isLargeAnchoredAdaptive;
    public final boolean isAutoHeight;

    public zzq(String formatString, int height, int heightPixels, boolean isInterstitial, int width, int widthPixels, zzq[] supportedAdSizes, boolean isNative, boolean isFluid, boolean isFullWidth, boolean isRewarded, boolean isInlineAdaptive, boolean isAnchoredAdaptive, boolean isLargeAnchoredAdaptive, boolean isAutoHeight) {
        this.formatString = formatString;
        this.height = height;
        this.heightPixels = heightPixels;
        this.isInterstitial = isInterstitial;
        this.width = width;
        this.widthPixels = widthPixels;
        this.supportedAdSizes = supportedAdSizes;
        this.isNative = isNative;
        this.isFluid = isFluid;
        this.isFullWidth = isFullWidth;
        this.isRewarded = isRewarded;
        this.isInlineAdaptive = isInlineAdaptive;
        this.isAnchoredAdaptive = isAnchoredAdaptive;
        this.isLargeAnchoredAdaptive = isLargeAnchoredAdaptive;
        this.isAutoHeight = isAutoHeight;
    }
}
