/*
 * Sets the given view to GONE once the animation it listens to ends, so the view no longer takes
 * space or receives touches.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible

class HideViewOnAnimationEnd(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
        view.isVisible = false
    }
}
