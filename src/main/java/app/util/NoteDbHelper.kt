/*
 * Keeps notes in one SQLite table and reads them back as StampNoteInfo objects. SQLiteOpenHelper
 * runs onCreate only when the database file is first made. allNotes reads columns by position, so
 * its column array must keep the order used in CREATE TABLE.
 */
package app.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.StampNoteInfo

/**
 * The app's notes database: one row of stamp_note per note the user wrote for the stamp. The
 * screens add, edit and delete rows through getWritableDatabase(); [allNotes] lists them.
 */
class NoteDbHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        // AUTOINCREMENT makes note_id keep growing and never reuse a deleted row's id. Because of
        // this, sorting by note_id gives the order in which notes were inserted.
        db.execSQL(
            "CREATE TABLE stamp_note(note_id INTEGER PRIMARY KEY AUTOINCREMENT, note_content TEXT, " +
                "create_time INTEGER, update_time INTEGER, is_select INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Every note, in the order they were added. */
    fun allNotes(): MutableList<StampNoteInfo> {
        val notes = ArrayList<StampNoteInfo>()
        readableDatabase.query(
            "stamp_note",
            arrayOf("note_id", "note_content", "create_time", "update_time", "is_select"),
            null, null, null, null, "note_id ASC"
        ).use { c ->
            while (c.moveToNext()) {
                // The getters follow the column array: 0 is the id, 1 the content, 2 and 3 the
                // times, 4 the flag. A NULL note_content becomes "", and an empty table gives an
                // empty list.
                notes.add(
                    StampNoteInfo(c.getInt(0), c.getString(1) ?: "", c.getLong(2), c.getLong(3), c.getInt(4))
                )
            }
        }
        return notes
    }
}
