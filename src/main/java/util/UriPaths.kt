/*
 * Scheme checks answer file and unknown Uris without touching the resolver; only content Uris are
 * queried.
 */
package util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind a media Uri, for the APIs below Q that read media by path: a file Uri gives
 * its path, a MediaStore content Uri the row's _data column. Null when the Uri has neither.
 */
fun Context.getPathFromUri(uri: Uri): String? {
    if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
    if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
    return try {
        // Asks for DATA alone. A null cursor or an empty one gives null, and use closes the
        // cursor.
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
            if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
        }
    } catch (e: Exception) {
        // Query failures and a missing DATA column from getColumnIndexOrThrow end here as null.
        null
    }
}
