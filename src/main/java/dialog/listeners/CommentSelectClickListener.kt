package dialog.listeners

import android.view.View

import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.CommentSelectBottomSheetDialog

class CommentSelectClickListener(
    @JvmField val dialog: CommentSelectBottomSheetDialog,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 ("Yes", the app is liked) runs the confirm callback and any other value ("No")
        // runs the cancel callback. Either way the callback runs before dismissal.
        when (action) {
            0 -> {
                dialog.confirmCallback?.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.cancelCallback?.let {
                    it()
                }
                dialog.dismiss()
            }
        }
    }
}
