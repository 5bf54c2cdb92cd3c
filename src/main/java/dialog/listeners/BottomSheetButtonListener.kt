/*
 * Handles clicks according to mode, and any mode other than 1 or 3 does nothing. Mode 3 casts the
 * activity to PreviewMediaActivity and relies on its deleteMedia and removeMedia working as a
 * pair.
 */
package dialog.listeners

import android.app.Activity
import android.app.Dialog
import android.view.View
import telvotia.timestampcamera.geotagphoto.gpscamera.module.preview.PreviewMediaActivity

/**
 * The app's click listener for the buttons of its bottom sheets.
 * Mode 1 is the feedback sheet's "got it": the sheet closes and so does the feedback screen.
 * Mode 3 confirms deleting the media preview's current item: the sheet closes and the item is
 * deleted (after the system's consent where it asks for it).
 */
class BottomSheetButtonListener(private val mode: Int, private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                dialog.dismiss()
                activity.finish()
            }

            3 -> {
                dialog.dismiss()
                val preview = activity as PreviewMediaActivity
                if (preview.mediaInfoList.isEmpty()) return
                // Brings a stale index back into range before reading. For example, index 5 with 3
                // items becomes 2.
                preview.currentIndex = preview.currentIndex.coerceIn(0, preview.mediaInfoList.size - 1)
                val mediaInfo = preview.mediaInfoList[preview.currentIndex]
                val uri = mediaInfo.mediaUri ?: return
                // Kept for the consent result when the system asks the user first.
                preview.pendingMediaInfo = mediaInfo
                preview.pendingUri = uri
                // removeMedia runs only when deleteMedia returns true. Otherwise the pending
                // fields stay set for the consent result that comes later.
                if (preview.deleteMedia(uri)) {
                    preview.removeMedia(mediaInfo)
                }
            }
        }
    }
}
