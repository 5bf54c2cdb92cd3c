/*
 * Handles clicks for several format lists and a note-delete dialog through one listener, choosing
 * the branch by kind and casting owner and payload to the types that branch expects. The list
 * branches update selection state on their adapter and post the chosen index to a view-model
 * LiveData. The last branch deletes a note row, refreshes the activity's list and dismisses the
 * dialog.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.AddressFormatAdapter
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.AddressFormatNewAdapter
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.DateFormatAdapter
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.LongitudeLatitudesFormatAdapter
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.StampActivity
import kotlin.jvm.internal.Ref
import util.saveInt
import callback.invoke
import app.util.AppHelpers

internal class ItemClickListener(
    val index: Int,
    val owner: Any,
    val kind: Int,
    val payload: Any
) : View.OnClickListener {

    /**
     * Reorders the arguments so owner is the adapter, so callers must pass a kind whose branch
     * casts owner to that adapter's type.
     */
    constructor(adapter: RecyclerView.Adapter<*>, index: Int, payload: Any, kind: Int) : this(index, adapter, kind, payload)

    /**
     * Fixes kind at 0, with the BooleanRef as owner and the adapter as payload.
     */
    constructor(isSelect: Ref.BooleanRef, adapter: MapTypeAdapter, index: Int) : this(index, isSelect, 0, adapter)

    // kind selects which list or dialog this click belongs to
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val isSelect = owner as Ref.BooleanRef
                val adapter = payload as MapTypeAdapter
                // When isSelect is true the map type is neither saved nor posted, but the listener
                // still runs.
                if (!isSelect.element) {
                    TelvoTiaApp.sharedPreferences?.saveInt("sp_key_stamp_info_google_map_type", index)
                    adapter.viewModel.mapTypeLiveData.postValue(index)
                }
                adapter.listener.invoke()
                return
            }
            1 -> {
                val adapter = owner as AddressFormatAdapter
                val currentAddress = payload as Ref.ObjectRef<*>
                // A click on the current choice, or while the referenced address text is empty,
                // changes nothing.
                if (adapter.selectedValue != index && (currentAddress.element as CharSequence).length > 0) {
                    adapter.selectedValue = index
                    adapter.viewModel.addressFormatLiveData.postValue(index)
                    adapter.notifyDataSetChanged()
                }
                return
            }
            2 -> {
                val adapter = owner as AddressFormatNewAdapter
                val holder = payload as AddressFormatNewAdapter.AddressFormatNewViewHolder
                // A click on the current choice or on a disabled adapter posts nothing, yet the
                // listener below still runs.
                if (index != adapter.selectedValue && !adapter.isDisabled) {
                    // adapterPosition is -1 when the holder has no position. selectedIndex then
                    // keeps its old value while the index is still posted.
                    val position = holder.adapterPosition
                    if (position != -1) {
                        adapter.selectedIndex = position
                    }
                    adapter.viewModel.addressFormatLiveData.postValue(index)
                }
                adapter.listener.invoke()
                return
            }
            3 -> {
                val adapter = owner as DateFormatAdapter
                val holder = payload as DateFormatAdapter.DateFormatViewHolder
                // Records selectedIndex but not selectedValue, and calls no notify method, unlike
                // branches 1 and 4.
                if (adapter.selectedValue != index) {
                    val position = holder.adapterPosition
                    if (position != -1) {
                        adapter.selectedIndex = position
                    }
                    adapter.viewModel.dateFormatLiveData.postValue(index)
                }
                return
            }
            4 -> {
                val adapter = owner as LongitudeLatitudesFormatAdapter
                val holder = payload as LongitudeLatitudesFormatAdapter.LongitudeLatitudesFormatViewHolder
                if (index != adapter.selectedValue) {
                    // Sets selectedValue before notifyDataSetChanged so rebinding rows sees the
                    // new choice.
                    adapter.selectedValue = index
                    val position = holder.adapterPosition
                    if (position != -1) {
                        adapter.selectedIndex = position
                    }
                    adapter.viewModel.longitudeLatitudeLiveData.postValue(index)
                    adapter.notifyDataSetChanged()
                }
                return
            }
            else -> {
                val activity = owner as StampActivity
                val dialog = payload as BottomSheetDialog
                // Delete the note; clear the current note text if it was the selected one
                if (AppHelpers.notesDatabase().writableDatabase
                        .delete("stamp_note", "note_id = ?", arrayOf(index.toString())) >= 0
                ) {
                    // Comparing with selectedNoteId clears the note text only when the deleted row
                    // is the one in use, and postValue delivers the empty string to observers
                    // later on the main thread.
                    if (index == activity.selectedNoteId) {
                        activity.stampViewModel.noteSelected.postValue("")
                    }
                    activity.refreshNoteList()
                }
                // The dialog is dismissed whether or not the delete branch ran.
                dialog.dismiss()
                return
            }
        }
    }
}
