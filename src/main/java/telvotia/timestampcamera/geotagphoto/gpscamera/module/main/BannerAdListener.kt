/*
 * Hides the activity's ad image when the inherited j callback runs; the other five overrides are
 * empty and do nothing.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import androidx.core.view.isVisible

class BannerAdListener(
    private val activity: MainActivity,
) : n3.a_2() {
    override fun j() {
        activity.mImgAd.isVisible = false
    }

    override fun f(error: n3.g_2) {
    }

    override fun g() {
    }

    override fun e() {
    }

    override fun n() {
    }

    override fun L() {
    }
}
