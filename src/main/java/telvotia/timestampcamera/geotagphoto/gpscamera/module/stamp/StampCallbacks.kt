/*
 * Acts as three different callbacks, with mode picking the tab labels: it names tabs for a
 * TabLayoutMediator, forwards a Play-services task result to a wrapped function, and counts
 * location failures for the stamp screen. owner must match the role in use, a StampActivity for
 * tab naming and failures and a Function1Wrapper for success, or the cast throws
 * ClassCastException.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import callback.Function1Wrapper

class StampCallbacks(
    val owner: Any,
    val mode: Int
) : OnSuccessListener<Any>, TabLayoutMediator.TabConfigurationStrategy, OnFailureListener {
    /**
     * Mode 1 labels the font/background pager and any other mode labels the content/style pager;
     * any position past 1 falls back to the first tab's label.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (mode) {
            1 -> {
                val activity = owner as StampActivity

                tab.text = when (position) {
                    0 -> activity.getString(R.string.stamp_tab_view_font)
                    1 -> activity.getString(R.string.stamp_tab_view_background)
                    else -> activity.getString(R.string.stamp_tab_view_font)
                }
                return
            }
            else -> {
                val activity = owner as StampActivity

                tab.text = when (position) {
                    0 -> activity.getString(R.string.stamp_tab_content)
                    1 -> activity.getString(R.string.stamp_tab_style)
                    else -> activity.getString(R.string.stamp_tab_content)
                }
                return
            }
        }
    }
    override fun onSuccess(result: Any?) {
        (owner as Function1Wrapper).invoke(result)
    }
    /**
     * A failure more than 120000 ms after lastLocationFailTime restarts the window and sets the
     * count to 0, and later failures inside the window add one each. Example: after a long pause
     * one failure gives 0, and four quick failures after it reach 4, which passes the > 3 check.
     */
    override fun onFailure(e: Exception) {
        val activity = owner as StampActivity
        activity.run {
            // 统计 120 秒内的失败次数
            if (System.currentTimeMillis() - lastLocationFailTime > 120000L) {
                lastLocationFailTime = System.currentTimeMillis()
                locationFailCount = 0
            } else {
                locationFailCount++
            }
            if (locationFailCount > 3) {
                // Stop runs before start so location restarts from a stopped state; the count is
                // not reset here, so each further failure in the same window restarts again.
                stopLocation()
                startLocation(true)
            }
        }
    }
}
