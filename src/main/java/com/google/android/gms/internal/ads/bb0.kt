package com.google.android.gms.internal.ads

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's notes database: one row of stamp_note per note the user wrote for the stamp. */
class bb0(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE stamp_note(note_id INTEGER PRIMARY KEY AUTOINCREMENT, note_content TEXT, " +
                "create_time INTEGER, update_time INTEGER, is_select INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
