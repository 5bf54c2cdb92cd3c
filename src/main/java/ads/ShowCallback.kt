/*
 * Resets the application's shared interstitial to null once its full-screen ad is dismissed, since
 * an interstitial ad can be shown only once.
 */
package ads

import com.google.android.gms.ads.FullScreenContentCallback
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp

/**
 * Full-screen callback of the interstitial shown by BaseActivity.showInterstitialAd: once the ad is
 * closed it is spent.
 */
class ShowCallback : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        TelvoTiaApp.interstitialAd = null
    }
}
