/*
 * On every global layout pass, finds the fragment at the pager's current item and posts a
 * DispatchRunnable with that fragment's view and the pager to the view's queue.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.ViewTreeObserver
import app.tasks.DispatchRunnable

class StampLayoutListener(
    val activity: StampActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.run {
            // mFragmentList and mViewPager must already be set or the !! throws; an empty list or
            // a fragment without a view posts nothing.
            if (mFragmentList!!.isNotEmpty()) {
                val view = mFragmentList!![mViewPager!!.currentItem].view
                val viewPager = mViewPager!!
                if (view != null) {
                    view.post(DispatchRunnable(15, view, viewPager))
                }
            }
        }
    }
}
