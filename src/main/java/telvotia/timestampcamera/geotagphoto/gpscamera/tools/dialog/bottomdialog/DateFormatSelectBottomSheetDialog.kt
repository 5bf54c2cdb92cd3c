/*
 * A bottom sheet showing the date format layout with OK and cancel buttons. The sheet is set up
 * like the other sheets in this package but passes 2 to BottomSheetExpandListener. Each button
 * gets a DateFormatDismissListener with this fragment and 0 for OK or 1 for cancel. The class
 * keeps no state or callbacks of its own, so what a press does is decided by that listener.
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
import dialog.listeners.DateFormatDismissListener
import telvotia.timestampcamera.geotagphoto.gpscamera.R

class DateFormatSelectBottomSheetDialog: BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetExpandListener(dialog, 2))
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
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
        val view = inflater.inflate(R.layout.stamp_set_date_new_layout, container, false)
        // Both button ids must exist in this layout; a missing one returns null and this call
        // throws.
        view.findViewById<RelativeLayout>(R.id.rl_set_date_content_btn_ok).setOnClickListener(
            DateFormatDismissListener(this, 0)
        )
        view.findViewById<RelativeLayout>(R.id.rl_set_date_content_btn_cancel).setOnClickListener(
            DateFormatDismissListener(this, 1)
        )
        return view
    }
}
