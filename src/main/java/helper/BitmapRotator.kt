package helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

/** The media helpers the gallery and preview call: share, check and rotate saved media. */
object BitmapRotator {

    /**
     * Shares the Uris through the system chooser: one item with ACTION_SEND, several with
     * ACTION_SEND_MULTIPLE, typed as images, videos or both by their MediaStore collection.
     */
    @JvmStatic
    fun shareUris(context: Context, uris: ArrayList<Uri>) {
        if (uris.isEmpty()) return
        val videos = uris.count { it.toString().contains("/video/") }
        val type = when (videos) {
            0 -> "image/*"
            uris.size -> "video/*"
            else -> "*/*"
        }
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = type
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** Whether the Uri opens as an image with a size (an unreadable or non-image file is not). */
    @JvmStatic
    fun isValidImage(context: Context, uri: Uri): Boolean = try {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        options.outWidth > 0 && options.outHeight > 0
    } catch (e: Exception) {
        false
    }

    /**
     * Turns each selected image a quarter turn clockwise and writes it back in place as JPEG.
     * Videos and anything that is not a readable image are left as they are.
     */
    @JvmStatic
    fun rotateMedia(context: Context, media: List<*>) {
        for (item in media) {
            val uri = item as? Uri ?: continue
            if (uri.toString().contains("/video/") || !isValidImage(context, uri)) continue
            try {
                val source = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: continue
                val matrix = Matrix().apply { postRotate(90f) }
                val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                context.contentResolver.openOutputStream(uri, "wt")?.use {
                    rotated.compress(Bitmap.CompressFormat.JPEG, 95, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
