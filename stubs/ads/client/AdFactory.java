// Stand-in for the ads SDK's creator strategy: an ad object built by one of three paths (the
// bundled client, the remote client API, or the dynamic creator), with the client API the second
// path uses.
package ads.client;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.xk;

public abstract class AdFactory {
    /** The client API that builds ad managers; with no ads service here it builds empty ones. */
    public static final ClientApi clientApi = new ClientApi();

    public abstract Object createBanner();

    public abstract Object createPublisherAdView();

    public abstract Object createAdManagerAdView();

    public static final class ClientApi {
        /** A banner ad manager for the size and ad unit; none serves ads here, so it is empty. */
        public Object createBannerAdManager(a5.d context, zzq adSize, String adUnitId, xk adapterCreator, int clientVersion) {
            return new EmptyAdManager();
        }
    }
}
