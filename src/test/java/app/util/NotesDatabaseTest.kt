/*
 * Runs one note through insert, update, read and delete on stamp_note under Robolectric. Writes
 * use raw SQLiteDatabase calls and reads go through allNotes, so the test also checks that both
 * paths agree on table and column names.
 */
package app.util

import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotesDatabaseTest {

    @Test
    fun aNoteIsAddedEditedFoundAndDeleted() {
        // The helper TelvoTiaApp opened, reached as the note dialogs reach it.
        val db = AppHelpers.notesDatabase().writableDatabase

        // Added as the input dialog does.
        val id = db.insert("stamp_note", null, ContentValues().apply {
            put("note_content", "Site A")
            put("create_time", 1000L)
            put("update_time", 1000L)
            put("is_select", 0)
        })
        // insert returns -1 on failure and a row id of 1 or more on success.
        assertTrue(id >= 1)

        // Edited as the edit dialog does; the text is a parameter, so a quote is kept as written.
        val rows = db.update("stamp_note", ContentValues().apply {
            put("note_content", "Bob's yard")
            put("update_time", 2000L)
        }, "note_id = ?", arrayOf(id.toString()))
        assertEquals(1, rows)

        // Found in the list the note panel loads.
        val note = AppHelpers.notesDatabase().allNotes().single { it.noteId == id.toInt() }
        assertEquals("Bob's yard", note.noteContent)
        // The update left create_time out of its values, so it stays 1000 while update_time
        // becomes 2000.
        assertEquals(1000L, note.createTime)
        assertEquals(2000L, note.updateTime)

        // Deleted as the note delete dialog does.
        db.delete("stamp_note", "note_id = ?", arrayOf(id.toString()))
        // Empty only if this note was the sole row, which also shows the delete matched it.
        assertTrue(AppHelpers.notesDatabase().allNotes().isEmpty())
    }
}
