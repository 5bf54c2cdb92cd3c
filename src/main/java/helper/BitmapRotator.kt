/*
 * Stateless helpers built on ContentResolver and Bitmap. Throughout, a Uri counts as a video when
 * its text contains "/video/", as MediaStore video Uris do. Rotations build a Matrix and let
 * Bitmap.createBitmap draw the result. Failures are caught per item, or turned into a null return.
 */
package helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The media helpers the gallery, preview and camera call: share, check and rotate saved media, turn
 * captured frames upright, and name new photos.
 */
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
        // Lets the receiving app read the shared content Uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** Whether the Uri opens as an image with a size (an unreadable or non-image file is not). */
    @JvmStatic
    fun isValidImage(context: Context, uri: Uri): Boolean = try {
        // Bounds-only decoding reads the header without allocating pixels. Unless the Uri decodes
        // as an image, the width and height stay non-positive and the result is false.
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
            // Non-Uri items, videos and unreadable files are skipped, so one bad item does not
            // stop the loop.
            if (uri.toString().contains("/video/") || !isValidImage(context, uri)) continue
            try {
                val source = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: continue
                val matrix = Matrix().apply { postRotate(90f) }
                val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                // Mode "wt" truncates the file before writing, so no old bytes remain after the
                // end of the new JPEG.
                context.contentResolver.openOutputStream(uri, "wt")?.use {
                    rotated.compress(Bitmap.CompressFormat.JPEG, 95, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Turns a bitmap clockwise by degrees; null when it can't be made. */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap? {
        // Multiples of 360, such as 720 or -360, return the same object rather than a copy. Any
        // other angle allocates a new bitmap.
        if (degrees % 360f == 0f) return bitmap
        return try {
            val matrix = Matrix().apply { postRotate(degrees) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * A front-camera frame: turned upright and mirrored, so the photo shows the scene as the preview
     * showed it.
     */
    @JvmStatic
    fun rotateFrontBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees.toFloat())
            // postScale runs after postRotate, so it mirrors the already rotated image and swaps
            // left and right in the output's frame.
            postScale(-1f, 1f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** A photo's file name from the time it is taken, e.g. IMG_20240131_235959_123.jpg. */
    @JvmStatic
    fun newFileName(): String = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".jpg"
}
