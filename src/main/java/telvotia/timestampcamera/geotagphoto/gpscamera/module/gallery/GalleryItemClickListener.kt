/*
 * Handles a tap on one gallery cell. In select mode it flips the item's mediaSelect flag and moves
 * the adapter's selectedCount by one, keeping it between 0 and totalCount. It posts allSelected
 * and anySelected to the view model only when those states change. Outside select mode it posts
 * the item's position so an observer of openMedia can open it.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.view.View

class GalleryItemClickListener(
    private val adapter: MediaInfoAdapter,
    private val mediaInfo: MediaInfo,
    private val groupPosition: Int,
    private val childPosition: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (adapter.selectMode) {
            if (mediaInfo.mediaSelect) {
                mediaInfo.mediaSelect = false
                // This is read before the decrement, so allSelected goes false only when a full
                // selection is broken. For example, 5 of 5 selected becomes 4.
                val wasMaxSelected = adapter.selectedCount == adapter.totalCount
                val count = adapter.selectedCount
                if (count > 0) adapter.selectedCount = count - 1 else adapter.selectedCount = 0
                if (wasMaxSelected) {
                    adapter.galleryViewModel.allSelected.postValue(false)
                }
                if (adapter.selectedCount == 0) {
                    adapter.galleryViewModel.anySelected.postValue(false)
                }
            } else {
                mediaInfo.mediaSelect = true
                val count = adapter.selectedCount
                val maxCount = adapter.totalCount
                // The clamp keeps the counter from passing totalCount if an already counted item
                // is selected again.
                if (count < maxCount) {
                    adapter.selectedCount = count + 1
                } else {
                    adapter.selectedCount = maxCount
                }
                if (adapter.selectedCount == maxCount) {
                    adapter.galleryViewModel.allSelected.postValue(true)
                }
                if (adapter.selectedCount > 0) adapter.galleryViewModel.anySelected.postValue(true)
            }
            // The whole list is redrawn so every cell's check state matches the new flags.
            adapter.notifyDataSetChanged()
        } else {
            // The position is encoded as "group:child". For example, group 2, child 7 gives "2:7".
            val photoPosition = "$groupPosition:$childPosition"
            adapter.galleryViewModel.openMedia.postValue(photoPosition)
        }
    }
}
