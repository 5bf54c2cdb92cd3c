// Stand-in for the ads SDK's ad-overlay launch info.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

/**
 * Holds the launch fields as given and implements nothing, unlike the SDK's overlay info class,
 * which is Parcelable.
 */
public class zzc {
    public static final Parcelable.Creator<zzc> CREATOR = new app.check.TypedParcelCreator(29);

    public final String intentAction;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String className;
    public final String intentFlags;
    public final String intentExtras;
    public final Intent intent;
    public final IBinder launchIntentListener;
    public final boolean isLaunchIntentListenerSet;

    public zzc(String intentAction, String url, String mimeType, String packageName, String className, String intentFlags, String intentExtras, Intent intent, IBinder launchIntentListener, boolean isLaunchIntentListenerSet) {
        this.intentAction = intentAction;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.className = className;
        this.intentFlags = intentFlags;
        this.intentExtras = intentExtras;
        this.intent = intent;
        this.launchIntentListener = launchIntentListener;
        this.isLaunchIntentListenerSet = isLaunchIntentListenerSet;
    }
}
