/*
 * Handles three click actions, chosen by mode: editing a note, deleting a note, and deleting
 * selected gallery media. Modes 0 and 1 post a note string to a view-model LiveData and then close
 * the popup. Every other mode copies the URIs into the activity's selectedItems and deletes them
 * by a route that depends on the API level. In all modes the popup or sheet is closed at the end.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.app.PendingIntent
import android.content.ContentUris
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.IntentSenderRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.StampNoteInfo
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.GalleryActivity

/**
 * One listener serves three actions chosen by mode. The other three arguments must have the types
 * cast in that case, or onClick throws ClassCastException.
 */
class StampNoteClickListener2(
    private val item: Any,
    private val mode: Int,
    private val owner: Any,
    private val popup: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val note = item as StampNoteInfo
                val adapter = owner as StampNoteAdapter
                val popupWindow = popup as PopupWindow
                // The id comes first, so id 7 with content "a,b" gives "7,a,b". Only the first
                // comma separates the id from the content.
                val value = "${note.noteId},${note.noteContent}"
                // postValue can be called from any thread and delivers the value on the main
                // thread. Several quick posts may reach observers only as the last value.
                adapter.viewModel.noteEditRequest.postValue(value)
                popupWindow.dismiss()
            }

            1 -> {
                val note = item as StampNoteInfo
                val adapter = owner as StampNoteAdapter
                val popupWindow = popup as PopupWindow
                val value = "${note.noteId},${note.noteContent}"
                // The string has the same id-then-content format as the edit request, but it goes
                // to the delete request LiveData.
                adapter.viewModel.noteDeleteRequest.postValue(value)
                popupWindow.dismiss()
            }

            else -> {
                // Any mode other than 0 or 1 lands here. An empty list deletes nothing, but the
                // sheet is still dismissed.
                val selectedImages = item as MutableList<Uri>
                val activity = owner as GalleryActivity
                val bottomSheetDialog = popup as BottomSheetDialog
                if (selectedImages.isNotEmpty()) {
                    // The list is cleared before the copy, so selectedItems holds exactly this
                    // selection and nothing from earlier. The branches below read selectedItems,
                    // not the argument.
                    activity.selectedItems.clear()
                    activity.selectedItems.addAll(selectedImages)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // createDeleteRequest returns a PendingIntent that shows the system
                        // confirmation. The items are removed only if the user accepts it.
                        val pi: PendingIntent = MediaStore.createDeleteRequest(
                            activity.contentResolver, activity.selectedItems
                        )
                        try {
                            // The confirmation result goes to launcherDel. No reload is started
                            // from this branch.
                            activity.launcherDel.launch(
                                IntentSenderRequest.Builder(
                                    pi.intentSender
                                ).build()
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            // A failed launch is only logged, and the sheet is still dismissed.
                            e.printStackTrace()
                        }
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        for (uri in activity.selectedItems) {
                            // The loop stops at the first failure. With three items where the
                            // second fails, only the first is deleted, and the rest are never
                            // tried.
                            if (!activity.deleteMedia(uri)) {
                                break
                            }
                        }
                        activity.loadMedia()
                    } else {
                        // Resolve each item's media-store URI by its type, then delete it
                        for (uri in activity.selectedItems) {
                            // A null projection returns all columns, but only _ID is read.
                            val query: Cursor? = activity.contentResolver.query(uri, null, null, null, null)
                            if (query != null && query.moveToFirst()) {
                                val deleteUri: Uri? = when {
                                    // The type is chosen by substring, and "video" is checked
                                    // first, so a URI containing both words is treated as video. A
                                    // URI with neither word gives null and is skipped.
                                    uri.toString().contains("video") -> {
                                        val id = query.getLong(query.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                                        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                                    }
                                    uri.toString().contains("image") -> {
                                        val id = query.getLong(query.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                                    }
                                    else -> null
                                }
                                deleteUri?.let {
                                    activity.contentResolver.delete(it, null, null)
                                }
                            }
                            // The cursor is closed even when it had no rows.
                            query?.close()
                        }
                        activity.loadMedia()
                    }
                }
                // The sheet is dismissed on every path, including for an empty list.
                bottomSheetDialog.dismiss()
            }
        }
    }
}
