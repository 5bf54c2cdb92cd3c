// Stand-in for the ads SDK's loaded interstitial: a placeholder with no content. c is its
// content-callback holder; show reports shown, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class oj extends z3.a_2 {
    public final String adUnitId;
    public final oj c = this;
    private ads.client.s contentCallback;

    public oj(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setFullScreenContentCallback. */
    public void D2(ads.client.s callback) {
        contentCallback = callback;
    }

    @Override
    public void b(Activity activity) {
        if (contentCallback != null) {
            contentCallback.callback.onAdShowedFullScreenContent();
            contentCallback.callback.onAdDismissedFullScreenContent();
        }
    }
}
