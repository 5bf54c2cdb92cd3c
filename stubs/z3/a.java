// Stand-in: the interstitial ad's load under its other short name.
package z3;

import android.content.Context;

public final class a {
    private a() {}

    public static void a(Context context, String adUnitId, n3.d request, b callback) {
        a_2.a(context, adUnitId, request, callback);
    }
}
