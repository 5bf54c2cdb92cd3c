/*
 * Receives the result of an interstitial ad load and keeps the shared ad state in TelvoTiaApp
 * current. Kind names the screen that asked: 0 for MainActivity, 1 for PermissionActivity, and any
 * other value for SplashActivity. isAdReady is set just before each request in this class and
 * cleared in both callbacks, so it marks a load in flight. The splash screen moves on whether the
 * load succeeds or fails, while the other two retry after a failure.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.permission.PermissionActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.splash.SplashActivity

/**
 * The activity must be of the type that kind names, since each branch casts it and a mismatch
 * throws ClassCastException.
 */
class InterstitialAdCallback(
    private val activity: BaseActivity,
    private val kind: Int,
) : z3.b() {
    override fun d(loadedAd: Any) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 only store the ad and clear the in-flight mark; they do not show
                // it.
                TelvoTiaApp.interstitialAd = loadedAd as z3.a_2
                TelvoTiaApp.isAdReady = false
            }

            1 -> {
                TelvoTiaApp.interstitialAd = loadedAd as z3.a_2
                TelvoTiaApp.isAdReady = false
            }

            else -> {
                TelvoTiaApp.interstitialAd = loadedAd as z3.a_2
                TelvoTiaApp.isAdReady = false
                // After storing the ad, the splash screen goes on to its permission check.
                SplashActivity.checkPermissionsAndNavigate(activity as SplashActivity)
            }
        }
    }

    override fun b(error: n3.g_2) {
        when (kind) {
            0 -> {
                // Clearing both fields first makes the null and isAdReady checks below pass, so
                // only isAdShown can stop the retry, and each failed retry comes back here.
                TelvoTiaApp.interstitialAd = null
                TelvoTiaApp.isAdReady = false
                // Request a new ad right after a failed load
                if (TelvoTiaApp.interstitialAd == null && !TelvoTiaApp.isAdShown && !TelvoTiaApp.isAdReady) {
                    val mainActivity = activity as MainActivity
                    TelvoTiaApp.isAdReady = true
                    z3.a_2.a(
                        mainActivity,
                        "ca-app-pub-0000000000000000/0000000000",
                        n3.d(h7.b0_2(15)),
                        InterstitialAdCallback(mainActivity, 0)
                    )
                }
            }

            1 -> {
                TelvoTiaApp.interstitialAd = null
                TelvoTiaApp.isAdReady = false
                val permissionActivity = activity as PermissionActivity
                // This is the same retry as kind 0, but it is also gated on isInterstitialEnabled,
                // which is not reset here.
                if (TelvoTiaApp.isInterstitialEnabled && TelvoTiaApp.interstitialAd == null &&
                    !TelvoTiaApp.isAdShown && !TelvoTiaApp.isAdReady
                ) {
                    TelvoTiaApp.isAdReady = true
                    z3.a_2.a(
                        permissionActivity,
                        "ca-app-pub-0000000000000000/0000000000",
                        n3.d(h7.b0_2(15)),
                        InterstitialAdCallback(permissionActivity, 1)
                    )
                }
            }

            else -> {
                TelvoTiaApp.interstitialAd = null
                TelvoTiaApp.isAdReady = false
                // On failure the splash screen still moves on, with no stored ad.
                SplashActivity.checkPermissionsAndNavigate(activity as SplashActivity)
            }
        }
    }
}
