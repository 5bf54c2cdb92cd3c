/*
 * Passes every touch to the scale detector, then at finger-up uses the activity's isScaling flag
 * to tell a pinch from a tap.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.FocusMeteringAction

/**
 * The preview's touch listener: two fingers pinch-zoom (through the scale detector), one tap focuses
 * there and shows the focus ring.
 */
class FocusTouchListener(
    private val scaleGestureDetector: ScaleGestureDetector,
    private val activity: MainActivity,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            // Each new gesture starts out as a tap; if isScaling is set during the gesture, it
            // counts as a pinch.
            MotionEvent.ACTION_DOWN -> activity.isScaling = false
            MotionEvent.ACTION_UP -> {
                if (activity.isScaling) {
                    activity.scheduleHideZoomInfo()
                } else {
                    focusAt(event.x, event.y)
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }

    private fun focusAt(x: Float, y: Float) {
        // Before the first camera bind there is no control, so a tap does nothing.
        val control = activity.cameraControl ?: return
        val point = activity.mPreviewView.meteringPointFactory.createPoint(x, y)
        control.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
        val ring = activity.mImgCameraFocus
        ring.animate().cancel()
        // Centres the ring on the tap: a ring 100 pixels wide, tapped at x 300, gets x 250.
        ring.x = x - ring.width / 2f
        ring.y = y - ring.height / 2f
        ring.scaleX = 1.4f
        ring.scaleY = 1.4f
        ring.visibility = View.VISIBLE
        FocusIndicatorRunnable(activity, 0).run()
    }
}
