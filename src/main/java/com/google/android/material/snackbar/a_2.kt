package com.google.android.material.snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.module.preview.PreviewMediaActivity

/**
 * The app's click listener for the buttons of its bottom sheets, under the name the code gives it
 * in this package. Mode 3 confirms deleting the preview's current item; mode 1 (the feedback
 * sheet's "got it") and any other mode close the sheet and its screen.
 */
class a_2(private val mode: Int, private val owner: Any, private val sheet: BottomSheetDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        sheet.dismiss()
        when (mode) {
            3 -> {
                val activity = owner as PreviewMediaActivity
                if (activity.mediaInfoList.isEmpty()) return
                activity.currentIndex = activity.currentIndex.coerceIn(0, activity.mediaInfoList.size - 1)
                val mediaInfo = activity.mediaInfoList[activity.currentIndex]
                val uri = mediaInfo.mediaUri ?: return
                // Kept for the consent result when the system asks the user first.
                activity.pendingMediaInfo = mediaInfo
                activity.pendingUri = uri
                if (activity.deleteMedia(uri)) {
                    activity.removeMedia(mediaInfo)
                }
            }

            else -> (owner as Activity).finish()
        }
    }
}
