// Stand-in for the ads SDK's client broker: holds the dynamic banner creator and logs when the
// bundled fallback is used.
package ads.client;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.internal.ads.di;

public final class AdClientBroker {
    public Object bannerAdCreator = new di();

    public static void logFallback(Context context, String adType) {
        Log.i("Ads", "Using the bundled " + adType + " ad manager; no ads service is available.");
    }
}
