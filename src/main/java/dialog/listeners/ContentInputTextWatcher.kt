/*
 * Keeps the content input dialog within its maxCount character limit as the user types, and
 * updates the count label, the limit tip and the confirm button's look to match. The
 * confirmDisabled Ref keeps its value between calls, so the button background is swapped only when
 * the state changes.
 */
package dialog.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.ContentInputBottomSheetDialog

import kotlin.jvm.internal.Ref

class ContentInputTextWatcher(
    @JvmField val dialog: ContentInputBottomSheetDialog,
    @JvmField val countView: TextView,
    @JvmField val confirmDisabled: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var currentCount = s?.length ?: 0
        // Example with maxCount 100: pasting up to 120 characters keeps the first 100, puts the
        // cursor at the end and counts 100, so the label shows "100/100" in the tip color with the
        // tips layout visible.
        if (currentCount > dialog.maxCount) {
            // Truncate input that exceeds the limit
            dialog.editText.setText(s?.subSequence(0, dialog.maxCount)?.toString())
            dialog.editText.setSelection(dialog.maxCount)
            currentCount = dialog.maxCount
        }
        dialog.statisticsTipsLayout?.apply {
            if (currentCount >= dialog.maxCount) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        countView.text = String.format("%d/%d", currentCount, dialog.maxCount)
        if (currentCount >= dialog.maxCount) {
            countView.setTextColor(ContextCompat.getColor(dialog.requireContext(), R.color.color_bottom_dialog_set_note_content_statistics_tips_text))
        } else {
            countView.setTextColor(ContextCompat.getColor(dialog.requireContext(), R.color.color_bottom_dialog_set_note_content_statistics_text))
        }
        dialog.confirmLayout?.apply {
            // Only the change between empty and non-empty restyles the button: typing the first
            // character enables it, and clearing the text disables it. Nothing here blocks clicks;
            // ContentInputClickListener's empty-text check does that.
            if (currentCount > 0 && confirmDisabled.element) {
                confirmDisabled.element = false
                setBackgroundResource(R.drawable.button_rounded_backgroup)
            } else if (currentCount == 0 && !confirmDisabled.element) {
                setBackgroundResource(R.drawable.button_disabled_rounded_backgroup)
                confirmDisabled.element = true
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
