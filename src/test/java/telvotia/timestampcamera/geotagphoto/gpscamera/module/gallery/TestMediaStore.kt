/*
 * Keeps MediaStore rows for tests in one in-memory SQLite files table. Every call turns its Uri
 * into row conditions through where, which are ANDed ahead of the caller's selection. Insert
 * completes a row as the system would, building _data from the relative path and name and filling
 * in missing dates. install registers the provider, and save adds a camera-style item.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * The device's MediaStore for the tests (Robolectric has none: queries answer null): one files
 * table in SQLite that evaluates the app's selections, fills _data and media_type from an insert
 * as the system does, and serves the image and video collections as views of it.
 */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, " +
                "mime_type TEXT, media_type INTEGER, datetaken INTEGER, date_added INTEGER, date_modified INTEGER)"
        )
        return true
    }

    private fun mediaType(uri: Uri) = when (uri.pathSegments.getOrNull(1)) {
        "images" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        else -> null
    }

    /** The row filter of a collection or item Uri, with its arguments first. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<String>?> {
        val parts = ArrayList<String>()
        val values = ArrayList<String>()
        mediaType(uri)?.let { parts += "media_type = ?"; values += it.toString() }
        // An item Uri ending in 7 adds _id = 7; a collection Uri ends in media, which is not a
        // number, so it adds nothing.
        uri.lastPathSegment?.toLongOrNull()?.let { parts += "_id = ?"; values += it.toString() }
        // The parentheses keep an OR in the selection inside the AND, and its arguments come after
        // the Uri's because its placeholders do.
        selection?.let { parts += "($it)"; values.addAll(args.orEmpty()) }
        // With no conditions both parts are null, which matches every row.
        return if (parts.isEmpty()) null to null else parts.joinToString(" AND ") to values.toTypedArray()
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val (w, a) = where(uri, selection, args)
        return db.query("files", projection, w, a, null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val now = System.currentTimeMillis()
        row.put("media_type", mediaType(uri))
        // Relative path DCIM/GPSMap_Camera and name a.jpg give
        // /storage/emulated/0/DCIM/GPSMap_Camera/a.jpg.
        row.put("_data", "/storage/emulated/0/" + row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + row.getAsString("_display_name"))
        // The table has no relative path column, so the key must be removed before the insert.
        row.remove(MediaStore.MediaColumns.RELATIVE_PATH)
        // date_added counts seconds and datetaken counts milliseconds; values the caller gave are
        // kept.
        if (!row.containsKey("date_added")) row.put("date_added", now / 1000)
        if (!row.containsKey("datetaken")) row.put("datetaken", now)
        return ContentUris.withAppendedId(uri, db.insert("files", null, row))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val (w, a) = where(uri, selection, args)
        return db.delete("files", w, a)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        /**
         * Registering under MediaStore.AUTHORITY routes the resolver's media Uris to this
         * provider.
         */
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)

        /** Saves media as the camera screen does: name, type and DCIM/GPSMap_Camera, taken at a time. */
        fun save(resolver: android.content.ContentResolver, collection: Uri, name: String, mime: String, takenMs: Long): Uri =
            resolver.insert(collection, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mime)
                put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/GPSMap_Camera")
                put(MediaStore.MediaColumns.DATE_TAKEN, takenMs)
                // This is in seconds: a takenMs of 1700000000123 stores 1700000000.
                put(MediaStore.MediaColumns.DATE_ADDED, takenMs / 1000)
            })!!
    }
}
