/*
 * Turns a pinch into fixed 0.05 zoom steps on the camera control. It mirrors the new ratio in the
 * zoom label, its bordered box and the zoom seek bar.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.view.ScaleGestureDetector
import androidx.core.view.isVisible
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import app.util.NumberUtils

class PinchZoomListener(
    private val activity: MainActivity,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // Only the direction counts, not how far the fingers moved: a scaleFactor above 1 steps
        // up, and 1 or below steps down, each bounded by the max or min ratio.
        activity.zoomRatio = if (scaleFactor > 1.0f) {
            NumberUtils.atMost(activity.zoomRatio + 0.05f, activity.maxZoomRatio)
        } else {
            NumberUtils.atLeast(activity.zoomRatio - 0.05f, activity.minZoomRatio)
        }
        activity.mCameraControl.setZoomRatio(activity.zoomRatio)

        activity.mTVZoomInfoRatio?.run {
            text = String.format("%.1f", activity.zoomRatio) + "x"
        }
        activity.mRlZoomInfoRatio?.run {
            setBackgroundResource(R.drawable.zoom_info_ratio_round_border)
        }
        activity.mSeekBarZoomInfoRatio?.run {
            // Maps the ratio onto 0 to 100. For example, min 1, max 5 and zoom 3 give 2 / 0.04 =
            // 50, the inverse of the formula in ZoomSeekBarListener.
            progress = ((activity.zoomRatio - activity.minZoomRatio) / ((activity.maxZoomRatio - activity.minZoomRatio) / 100)).toInt()
            isVisible = true
        }
        activity.isScaling = true
        return true
    }
}
