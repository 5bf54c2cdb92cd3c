// Stand-in: the interstitial ad's load under its full name.
package interstitial;

import android.content.Context;

public final class InterstitialAdLoader {
    private InterstitialAdLoader() {}

    public static void loadAd(Context context, String adUnitId, n3.d request, z3.b callback) {
        z3.a_2.a(context, adUnitId, request, callback);
    }
}
