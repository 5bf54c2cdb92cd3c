/*
 * Handles taps on a note row of StampNoteAdapter, with the mode choosing the action. Mode 0 makes
 * the tapped note the single selection, refreshes the list and posts the note to the view model.
 * Any other mode opens a small popup above the tapped view. Its edit and delete rows get
 * StampNoteClickListener2 handlers that receive the note, the adapter and the popup.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.StampNoteInfo

class StampNoteClickListener(val adapter: StampNoteAdapter, val noteInfo: StampNoteInfo,val mode:Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Nothing happens when this note is already selected and the no-selection flag is
                // off, so repeated taps post nothing. The posted string is the note id, a comma,
                // then the note content.
                if (adapter.isSelectNoneFlag || adapter.selectNoteId != noteInfo.noteId) {
                    adapter.selectNoteId = noteInfo.noteId
                    if (adapter.isSelectNoneFlag) {
                        adapter.isSelectNoneFlag = false
                    }
                    adapter.notifyDataSetChanged()
                    adapter.viewModel.noteSelected.postValue("${noteInfo.noteId},${noteInfo.noteContent}")
                }
            }
            else -> {
                val layout: View = LayoutInflater.from(view!!.context).inflate(
                    R.layout.popup_window_note_tools_layout,
                    null
                )
                val pwNoteTools =
                    PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // measure(0, 0) passes unspecified specs so the popup's natural size is known
                // before it is shown.
                layout.measure(0, 0)
                val widthMeasure = layout.measuredWidth
                val heightMeasure = layout.measuredHeight
                // showAsDropDown places the popup below the anchor, and these offsets lift it
                // above the view with the right edges aligned. For example, a 100 by 40 view and a
                // 160 by 90 popup give offsets -60 and -130.
                var offsetX = view.width - widthMeasure
                var offsetY = -view.height - heightMeasure
                pwNoteTools.showAsDropDown(view, offsetX, offsetY)
                pwNoteTools.isOutsideTouchable = true
                pwNoteTools.isFocusable = true
                pwNoteTools.update()
                val rlPwNoteToolsEdit: RelativeLayout = layout.findViewById(R.id.rl_pw_note_tools_edit)
                rlPwNoteToolsEdit.setOnClickListener(StampNoteClickListener2(noteInfo, 0, adapter, pwNoteTools))
                val rlPwNoteToolsDel: RelativeLayout = layout.findViewById(R.id.rl_pw_note_tools_del)
                rlPwNoteToolsDel.setOnClickListener(StampNoteClickListener2(noteInfo, 1, adapter, pwNoteTools))
            }
        }
    }
}
