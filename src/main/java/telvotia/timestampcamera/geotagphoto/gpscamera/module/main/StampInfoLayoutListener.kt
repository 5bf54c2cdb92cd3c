/*
 * Keeps the stamp map's height matched to the stamp info block, rechecking on every global layout
 * pass, and uses at least the min-height dimension whenever it updates.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.view.ViewTreeObserver
import telvotia.timestampcamera.geotagphoto.gpscamera.R

class StampInfoLayoutListener(
    private val activity: MainActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = activity.mRlStampBaseInfo.height
        // Only a changed height goes further, and it is stored before any update, so the next
        // identical pass returns here.
        if (activity.stampBaseInfoHeight == height) return
        activity.stampBaseInfoHeight = height
        if (height != activity.stampMapHeight) {
            val minHeight = activity.resources.getDimensionPixelSize(R.dimen.stamp_info_map_min_height)
            // For example, with a min of 120 px, a 200 px block sets the map to 200, and an 80 px
            // block sets it to 120 unless it is already 120.
            if (activity.stampBaseInfoHeight > minHeight) {
                activity.updateStampMapHeight(activity.stampBaseInfoHeight)
            } else if (activity.stampMapHeight != minHeight) {
                activity.updateStampMapHeight(minHeight)
            }
        }
    }
}
