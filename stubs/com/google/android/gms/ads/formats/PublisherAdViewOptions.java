// Stand-in for the ads SDK's publisher banner view options.
package com.google.android.gms.ads.formats;

import android.os.IBinder;
import android.os.Parcelable;

/**
 * Implements nothing here, unlike the SDK's class, which is Parcelable.
 */
public class PublisherAdViewOptions {
    public static final Parcelable.Creator<PublisherAdViewOptions> CREATOR = new app.check.TypedParcelCreator(13);

    public final boolean manualImpressionsEnabled;
    public final IBinder appEventListener;
    public final IBinder delayedBannerAdListener;

    public PublisherAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListener, IBinder delayedBannerAdListener) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.appEventListener = appEventListener;
        this.delayedBannerAdListener = delayedBannerAdListener;
    }
}
