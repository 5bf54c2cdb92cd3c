/*
 * Click listener that closes the bottom sheet dialog it was given. The action code picks a branch,
 * but every branch, unknown codes included, only calls dismiss, so the code does not change the
 * outcome.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener(val bottomSheetDialog: BottomSheetDialog,val action: Int): View.OnClickListener {
    companion object {
        const val DEFAULT = 0
        const val PREVIEW_MEDIA = 1
    }

    override fun onClick(v: View) {
        when (action) {
            DEFAULT -> {
                bottomSheetDialog.dismiss()
            }
            PREVIEW_MEDIA -> {
                bottomSheetDialog.dismiss()
            }
            else -> {
                bottomSheetDialog.dismiss()
            }
        }

    }
}
