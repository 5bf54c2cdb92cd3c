/*
 * Click listener for the date-format selection dialog: any view it is attached to closes the
 * dialog, and no selection or callback is run here.
 */
package dialog.listeners

import android.view.View

import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.DateFormatSelectBottomSheetDialog

class DateFormatDismissListener(
    @JvmField val dialog: DateFormatSelectBottomSheetDialog,
    @JvmField val action: Int
) : View.OnClickListener {
    // Every action simply dismisses the dialog
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
