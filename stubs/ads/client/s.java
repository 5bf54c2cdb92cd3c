// Stand-in for the ads SDK's wrapper that hands a full-screen content callback to the ad.
package ads.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class s {
    public final FullScreenContentCallback callback;

    public s(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
