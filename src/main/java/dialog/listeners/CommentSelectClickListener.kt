package dialog.listeners

import android.view.View

import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.CommentSelectBottomSheetDialog

class CommentSelectClickListener(
    @JvmField val dialog: CommentSelectBottomSheetDialog,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 runs the cancel callback and any other value runs the confirm callback. Either
        // way the callback runs before dismissal.
        when (action) {
            0 -> {
                dialog.cancelCallback?.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.confirmCallback?.let {
                    it()
                }
                dialog.dismiss()
            }
        }
    }
}
