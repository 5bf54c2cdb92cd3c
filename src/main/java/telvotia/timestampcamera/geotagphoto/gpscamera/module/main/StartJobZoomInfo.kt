/*
 * After 3 s, hides the zoom seek bar, restores the rounded zoom-ratio background and clears
 * isZoomBarShown. Views that are null are skipped.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.view.View
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import kotlinx.coroutines.delay

suspend fun startJobZoomInfo(activity: MainActivity) {
    delay(3000)
    if (activity.mSeekBarZoomInfoRatio != null) {
        activity.mSeekBarZoomInfoRatio!!.visibility = View.GONE
    }
    if (activity.mRlZoomInfoRatio != null) {
        activity.mRlZoomInfoRatio!!.setBackgroundResource(R.drawable.zoom_info_ratio_round)
    }
    activity.isZoomBarShown = false
}
