package imaging

import android.graphics.Bitmap
import android.graphics.Matrix
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Turning captured frames upright, and the names photos are saved under. */
object BitmapRotator {

    /** Turns a bitmap clockwise by degrees; null when it can't be made. */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap? {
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
            postScale(-1f, 1f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** A photo's file name from the time it is taken, e.g. IMG_20240131_235959_123.jpg. */
    @JvmStatic
    fun newFileName(): String = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".jpg"
}
