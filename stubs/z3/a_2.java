// Stand-in for the ads SDK's interstitial ad (no ad service here): a load always fills with a plain
// placeholder ad on the main thread, and showing it reports shown and dismissed to the app's callback.
package z3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    /** load(context, adUnitId, request, loadCallback). */
    public static void a(Context context, String adUnitId, n3.d request, b callback) {
        // Unlike InterstitialAd.load, which asks the ad service and may fail, this never reaches
        // b(error).
        new Handler(Looper.getMainLooper()).post(() -> callback.d(new com.google.android.gms.internal.ads.oj(adUnitId)));
    }

    /** show(activity). */
    public abstract void b(Activity activity);
}
