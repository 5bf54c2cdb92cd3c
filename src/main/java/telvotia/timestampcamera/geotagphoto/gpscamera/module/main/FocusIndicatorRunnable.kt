/*
 * Runs one of four steps of the camera focus indicator, chosen by kind. The steps chain, so a
 * single kind 0 run scales the indicator up over 100 ms, then hides it after a further 2800 ms,
 * about 2.9 s in all. Kind 2 stands apart and hands a CameraFrameHandler of kind 7 to the map.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.view.View

class FocusIndicatorRunnable(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Scale Up
                activity.mImgCameraFocus.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .withEndAction(FocusIndicatorRunnable(activity, 1))
            }
            1 -> {
                // Hide Delay
                activity.mImgCameraFocus.postDelayed(FocusIndicatorRunnable(activity, 3), 2800)
            }
            2 -> {
                // Nothing happens unless the activity is resumed and mGoogleMap is not null.
                if (activity.isResumed) {
                    activity.mGoogleMap?.h(CameraFrameHandler(activity, 7))
                }
            }
            else -> {
                // Actual Hide
                activity.mImgCameraFocus.setVisibility(View.GONE)
            }
        }
    }
}
