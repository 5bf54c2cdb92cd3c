/*
 * Handles the content input dialog's buttons: action 0 submits the typed text, and any other
 * action runs listener and then dismisses.
 */
package dialog.listeners

import android.view.View
import callback.invoke

import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.ContentInputBottomSheetDialog

class ContentInputClickListener(
    @JvmField val dialog: ContentInputBottomSheetDialog,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val content = dialog.editText?.text?.toString() ?: ""
                if (content.isNotEmpty()) {
                    // Empty or missing text does nothing, and the dialog closes only when
                    // inputCallback returns true.
                    if (dialog.inputCallback(content)) dialog.dismiss()
                }
            }
            else -> {
                dialog.listener()
                dialog.dismiss()
            }
        }
    }
}
