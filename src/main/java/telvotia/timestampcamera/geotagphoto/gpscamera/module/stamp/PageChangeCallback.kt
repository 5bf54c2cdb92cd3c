/*
 * Reacts to ViewPager2 page selection by posting a DispatchRunnable onto the selected fragment's
 * view, passing that view and the activity's pager.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import androidx.viewpager2.widget.ViewPager2
import app.tasks.DispatchRunnable

class PageChangeCallback(val activity: StampActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        val view = activity.mFragmentList[position].view
        val viewPager = activity.mViewPager
        // A fragment without a created view is skipped.
        view?.let {
            it.post(
                DispatchRunnable(
                    15,
                    it,
                    viewPager,
                )
            )
        }
    }

}
