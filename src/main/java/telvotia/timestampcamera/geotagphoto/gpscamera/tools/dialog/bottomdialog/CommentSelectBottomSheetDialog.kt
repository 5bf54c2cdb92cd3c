/*
 * A bottom sheet with a yes and a no button for a comment choice. onCreateDialog sets up the sheet
 * with a show listener, a see-through window and keyboard resizing, and onCreateView wires the
 * buttons. Each button gets a CommentSelectClickListener holding this fragment and an index: 0 for
 * yes, 1 for no. confirmCallback and cancelCallback are public fields that callers fill before
 * showing the sheet, and this class itself never invokes them.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.listeners.BottomSheetExpandListener
import dialog.listeners.CommentSelectClickListener
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import callback.ActionCallback

class CommentSelectBottomSheetDialog: BottomSheetDialogFragment() {
    var confirmCallback: ActionCallback? = null
    var cancelCallback: ActionCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The show listener gets this dialog and 0; the other sheets in this package pass 1 and 2.
        dialog.setOnShowListener(BottomSheetExpandListener(dialog, 0))
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // ADJUST_RESIZE shrinks the window above the soft keyboard instead of letting the keyboard
        // cover it.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_dialog_layout_comment_select, container, false)
        view.findViewById<RelativeLayout>(R.id.rl_comment_select_yes).setOnClickListener(
            CommentSelectClickListener(this, 0))
        view.findViewById<RelativeLayout>(R.id.rl_comment_select_no).setOnClickListener(
            CommentSelectClickListener(this, 1))
        return view
    }
}
