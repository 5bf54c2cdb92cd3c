// Stand-in for the ads SDK's banner view options.
package com.google.android.gms.ads.formats;

import android.os.IBinder;
import android.os.Parcelable;

/**
 * Plain class, not Parcelable, unlike the SDK's safe-parcelable options.
 */
public class AdManagerAdViewOptions {
    public static final Parcelable.Creator<AdManagerAdViewOptions> CREATOR = new app.check.TypedParcelCreator(12);

    public final boolean manualImpressionsEnabled;
    public final IBinder appEventListener;

    public AdManagerAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListener) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.appEventListener = appEventListener;
    }
}
