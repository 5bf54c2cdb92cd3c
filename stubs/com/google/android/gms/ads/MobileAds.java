// Stand-in for the ads SDK's MobileAds (the ad service is not on this machine): initialisation
// completes at once and tells the app's listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {}

    /** initialize(context, listener). */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    /** Starts the SDK's preloading; the stand-in has nothing to preload. */
    public static void b() {}

    public static boolean isInitialized() {
        return initialized;
    }
}
