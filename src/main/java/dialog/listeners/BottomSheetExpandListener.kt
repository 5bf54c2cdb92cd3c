/*
 * Runs when the bottom sheet dialog is shown: finds Material's design_bottom_sheet container,
 * makes its background transparent and sets its BottomSheetBehavior to the expanded state.
 */
package dialog.listeners

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 底部弹窗展开监听器
 */
class BottomSheetExpandListener(
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val variant: Int
) : DialogInterface.OnShowListener {
    // Every variant expands the sheet the same way
    override fun onShow(dialogInterface: DialogInterface?) {
        // The as? cast yields null if the view is missing or is not a FrameLayout, and then
        // nothing is changed.
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.apply {
            setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
