/*
 * Binder interface, since it extends IInterface, for configuring an ad loader. Most methods hand
 * over a single listener or options object. setAdLoaderListeners pairs a string key with two
 * listeners, and buildAdLoader takes a listener together with a zzq. getAdLoader is the only
 * method that returns a value, an AdLoader; every other method is void, so any failure on the far
 * side cannot come back as a return value.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.vh;
import com.google.android.gms.internal.ads.zzbes;
import com.google.android.gms.internal.ads.zzblh;

public interface AdLoaderBuilder extends IInterface {
    void setAdLoaderListeners(String key, qh listener, oh secondaryListener);
    void setAdViewListener(zzbes options);
    void setPublisherAdViewOptions(PublisherAdViewOptions options);
    void setAdManagerAdViewOptions(AdManagerAdViewOptions options);
    void setNativeAdOptions(zzblh options);
    void setAdListener(nj listener);
    void setContentAdListener(ContentAdListener listener);
    void setAppInstallAdListener(AppInstallAdListener listener);
    void buildAdLoader(sh listener, zzq adSize);
    void setCustomClickListener(lh listener);
    void setPublisherAdLoadedListener(vh listener);
    void setUnifiedAdListener(mh listener);
    AdLoader getAdLoader();
}
