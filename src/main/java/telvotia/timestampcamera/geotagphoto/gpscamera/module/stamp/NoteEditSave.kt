/*
 * Saves an edited stamp note. The new text replaces the note's row in the stamp_note table. If the
 * note is the selected one, the new text is republished so the stamp follows it. The note list is
 * then refreshed.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.content.ContentValues
import app.util.AppHelpers

internal class NoteEditSave(
    private val noteContent: String,
    private val noteId: Int,
    private val activity: StampActivity
) : Function1<String, Boolean> {

    /**
     * Returns false for empty text or when no row was updated. Unchanged text returns true without
     * touching the database.
     */
    override fun invoke(inputText: String): Boolean {
        // Only the length is checked, so text made only of spaces passes.
        val ok = if (inputText.length <= 0) {
            false
        } else if (inputText != noteContent) {
            val cv = ContentValues().apply {
                put("note_content", inputText)
                // Stores update_time in milliseconds since the epoch.
                put("update_time", System.currentTimeMillis())
                // Saving edited content resets this note's is_select flag to 0.
                put("is_select", 0)
            }
            val dbHelper = AppHelpers.notesDatabase()
            // Matches by note_id as a bound argument. The result is the number of rows changed, 0
            // when the note no longer exists.
            val rows = dbHelper.getWritableDatabase().update(
                "stamp_note",
                cv,
                "note_id = ?",
                arrayOf(noteId.toString())
            )
            if (rows >= 1) {
                // Only the selected note republishes "<noteId>,<content>", so the stamp picks up
                // the new text.
                if (noteId == activity.selectedNoteId) {
                    activity.viewModel().noteLiveData.postValue(
                        "$noteId,$inputText"
                    )
                }
                activity.refreshNoteList()
            }
            rows >= 1
        } else {
            true
        }
        return ok
    }
}
