/*
 * Starts the camera job in the activity's lifecycle scope once the preview view has been laid out.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PreviewLayoutListener(
    private val activity: MainActivity,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes this fire only once, so later layout passes do not launch
        // further camera jobs.
        activity.mPreviewView.removeOnLayoutChangeListener(this)
        activity.lifecycleScope.launch {
            startCameraLayoutChangeJob(activity)
        }
    }
}
