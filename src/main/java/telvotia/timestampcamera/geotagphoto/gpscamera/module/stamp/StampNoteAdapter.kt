/*
 * Shows stamp notes in a RecyclerView and highlights the one matching the adapter's selection.
 * updateNotes swaps in a new list, parses the selected id from a stored string and redraws every
 * row. onBindViewHolder reads noteList, selectedNoteId and selectionCleared to pick colors, then
 * attaches a StampNoteClickListener to the row and to its tools icon. The alias properties read
 * and write the same two fields, so a change through any of them shows after the next redraw.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.StampNoteInfo

class StampNoteAdapter(
    val context: Context,
    val viewModel: StampViewMode
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned by updateNotes to the caller's own list object, so outside changes to that list
     * reach this adapter.
     */
    var noteList: MutableList<StampNoteInfo> = ArrayList()
    /**
     * Stays -1 when no id could be parsed from the stored string.
     */
    var selectedNoteId: Int = -1
    /**
     * While true, no row is highlighted whatever selectedNoteId holds.
     */
    var selectionCleared: Boolean = true

    /** The names the click listener and StampObserver use for the same selection state. */
    var selectNoteId: Int
        get() = selectedNoteId
        set(value) {
            selectedNoteId = value
        }
    var isSelectNoneFlag: Boolean
        get() = selectionCleared
        set(value) {
            selectionCleared = value
        }
    var isNoneSelected: Boolean
        get() = selectionCleared
        set(value) {
            selectionCleared = value
        }

    @SuppressLint("NotifyDataSetChanged")
    fun updateNotes(strStampNote: String, mlStampNoteInfo: MutableList<StampNoteInfo>) {
        // Empties the previous list object in place before the field is pointed at the new one;
        // any other holder of the old list sees it emptied.
        noteList.clear()
        noteList = mlStampNoteInfo
        // An empty stored string means nothing is selected.
        if (strStampNote.length == 0) {
            selectionCleared = true
            selectedNoteId = -1
        } else {
            selectionCleared = false
            var noteId = -1
            // the selected note is stored as "<noteId>,<content>"
            if (strStampNote.length != 0) {
                // For "12,Morning" the comma is at index 2, so idStr is "12" and noteId is 12.
                // With no comma, or a non-numeric id such as "ab,x", noteId stays -1 while
                // selectionCleared is false.
                val commaIndex = strStampNote.indexOf(",")
                if (commaIndex != -1) {
                    val idStr = strStampNote.substring(0, commaIndex)
                    if (idStr.length != 0) {
                        noteId = idStr.toIntOrNull() ?: -1
                    }
                }
            }
            selectedNoteId = noteId
        }
        // Redraws the whole list because both the data and the highlighted row may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = noteList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StampNoteViewHolder
        // Skips positions beyond the current list.
        if (position < noteList.size) {
            val note = noteList[position]
            if (note != null) {
                val noteId = note.noteId
                val noteContent = note.noteContent
                if (noteContent.length > 0) {
                    viewHolder.contentText.text = noteContent
                } else {
                    viewHolder.contentText.text = ""
                }
                // Every bound row has both its colors set in one branch or the other, so a
                // recycled view never keeps the previous row's highlight.
                if (!selectionCleared && selectedNoteId == noteId) {
                    viewHolder.itemContainer.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.color_stamp_set_note_item_select_backgraound)
                    )
                    viewHolder.contentText.setTextColor(
                        ContextCompat.getColor(context, R.color.color_stamp_set_note_item_select_text)
                    )
                } else {
                    viewHolder.itemContainer.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.color_stamp_set_note_item_backgraound)
                    )
                    viewHolder.contentText.setTextColor(
                        ContextCompat.getColor(context, R.color.color_stamp_set_note_item_text)
                    )
                }
                // The row gets flag 0 and the tools icon gets flag 1, each with this adapter and
                // the bound note.
                viewHolder.itemContainer.setOnClickListener(
                    StampNoteClickListener(this, note, 0)
                )
                viewHolder.toolsButton.setOnClickListener(
                    StampNoteClickListener(this, note, 1)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_stamp_note_layout, parent, false)
        return StampNoteViewHolder(view)
    }

    /**
     * Each view is looked up once per holder, not on every bind.
     */
    class StampNoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentText: TextView = itemView.findViewById(R.id.tv_item_stamp_note)
        val toolsButton: ImageView = itemView.findViewById(R.id.img_item_stamp_note_tools)
        val itemContainer: RelativeLayout = itemView.findViewById(R.id.rl_item_stamp_note)
    }
}
