/*
 * Drives camera zoom from the seek bar and holds off the hiding of the zoom info while the bar is
 * touched.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.widget.SeekBar

class ZoomSeekBarListener(
    private val activity: MainActivity,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean,
    ) {
        // Progress maps linearly: min 1, max 5 and progress 50 give 0.04 × 50 + 1 = 3.0. Nothing
        // happens while cameraControl is null, and fromUser is not checked, so progress set from
        // code also zooms.
        activity.cameraControl?.let { control ->
            activity.zoomRatio = (activity.maxZoomRatio - activity.minZoomRatio) / 100 * progress + activity.minZoomRatio
            control.setZoomRatio(activity.zoomRatio)
            activity.mTVZoomInfoRatio?.run {
                text = String.format("%.1f", activity.zoomRatio) + "x"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        activity.hideZoomInfoJob?.cancel(null)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Releasing the bar schedules the hide again, since touching it cancelled the pending one.
        activity.scheduleHideZoomInfo()
    }
}
