/*
 * Saves the text typed into the note dialog as a new row in the notes table, then hands the new
 * note to the stamp screen: the screen's view model receives it and the screen reloads its note
 * list.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.content.ContentValues
import app.util.AppHelpers

internal class NoteInputSave(
    private val activity: StampActivity
) : Function1<String, Boolean> {

    /**
     * Empty text is rejected with false. insert returns -1 on failure, so a rowId of 1 or more is
     * the new note's id. That note is then published as "<rowId>,<text>".
     */
    override fun invoke(inputText: String): Boolean {
        val ok = if (inputText.length <= 0) {
            false
        } else {
            val cv = ContentValues().apply {
                put("note_content", inputText)
                // create_time and update_time each read the clock separately, so the two stored
                // values can differ by a millisecond.
                put("create_time", System.currentTimeMillis())
                put("update_time", System.currentTimeMillis())
                // A new note is stored unselected; which note the stamp shows is published through
                // noteLiveData below, not through this column.
                put("is_select", 0)
            }
            val dbHelper = AppHelpers.notesDatabase()
            val rowId = dbHelper.getWritableDatabase().insert("stamp_note", null as String?, cv)
            if (rowId >= 1L) {
                val noteInfo = "$rowId,$inputText"
                // postValue delivers to noteLiveData observers later on the main thread, so
                // refreshNoteList on the next line runs before they see the new note.
                activity.viewModel().noteLiveData.postValue(noteInfo)
                // Reloads the list from the database so the row just inserted appears in the note
                // panel.
                activity.refreshNoteList()
            }
            rowId >= 1L
        }
        return ok
    }
}
