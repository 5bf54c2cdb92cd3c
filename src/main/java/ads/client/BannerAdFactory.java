/*
 * Keeps a context, ad size, ad unit id, options and an AdClientBroker, and offers three ways to
 * produce a banner object from them. createBanner logs a fallback and returns an EmptyAdManager
 * without using the stored fields. createPublisherAdView wraps the context and asks
 * AdFactory.clientApi for a banner ad manager. createAdManagerAdView goes through the broker's
 * bannerAdCreator, cast to di.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.xk;

public final class BannerAdFactory extends AdFactory {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final xk options;
    public final AdClientBroker holder;

    public BannerAdFactory(AdClientBroker holder, Context context, zzq adSize, String adUnitId, xk options) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
        this.holder = holder;
    }

    @Override
    public final Object createBanner() {
        AdClientBroker.logFallback(context, "banner");
        return new EmptyAdManager();
    }

    @Override
    public final Object createPublisherAdView() {
        a5.d objectWrapper = new a5.d(context);
        zzq adSize = this.adSize;
        String adUnitId = this.adUnitId;
        return AdFactory.clientApi.createBannerAdManager(objectWrapper, adSize, adUnitId, options, 242402000);
    }

    @Override
    public final Object createAdManagerAdView() {
        // The cast throws ClassCastException if bannerAdCreator holds a non-null object of another
        // type.
        di creator = (di) holder.bannerAdCreator;
        return creator.h(context, adSize, adUnitId, options, 1);
    }
}
