/*
 * Turns each CameraX capture into a stamped JPEG in the gallery. The frame becomes an upright
 * bitmap, and the activity's stamp layout is rendered offscreen and scaled to the photo's width.
 * It is drawn at one of four positions and the photo is saved under DCIM/GPSMap_Camera, through
 * MediaStore on Android 10+ or as a direct file plus media scan on older versions. EXIF writing is
 * then launched on an IO coroutine. The callback reads cameraSelector, mRlStampInfoAll and
 * mStampPosition from the activity, and on both success and error it hides the map image view and
 * clears isTakingPhoto.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope

import app.maps.MapsReflection
import helper.BitmapRotator
import imaging.MediaScanListener
import utils.DimenUtils

import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the activity so both callbacks can read its stamp and camera state and reset its capture
 * flags.
 */
class TakePhotoCallback(val activity: MainActivity) : ImageCapture.OnImageCapturedCallback() {

    /**
     * Runs in three stages: rotate the frame into `bitmap`, compose the stamp into
     * `combinedBitmap`, then save it. A null at any stage skips the later ones, but the closing
     * block still resets the activity's state.
     */
    override fun onCaptureSuccess(image: ImageProxy) {
        super.onCaptureSuccess(image)
        val matrix = Matrix()
        val cameraFacingSelector = activity.cameraSelector
        // Evaluates to null if the converted or rotated bitmap is recycled, or if conversion
        // throws; the catch also closes the image.
        var bitmap: Bitmap? = try {
            val rotationDegrees = image.imageInfo.rotationDegrees
            val imageBm = image.toBitmap()
            // The ImageProxy is closed as soon as it is converted, because only imageBm is used
            // from here on.
            image.close()

            if (!imageBm.isRecycled) {
                // This is an equality check against DEFAULT_FRONT_CAMERA, so only that exact
                // selector takes the front-camera rotation helper; any other selector goes through
                // the matrix branch.
                if (cameraFacingSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    val rotationImg =
                        BitmapRotator.rotateFrontBitmap(
                            imageBm,
                            rotationDegrees
                        )
                    if (rotationImg.isRecycled) {
                        null
                    } else {
                        rotationImg
                    }
                } else {
                    // With 0 degrees no new bitmap is allocated and imageBm is used as is. With 90
                    // degrees, a 4000x3000 frame becomes 3000x4000.
                    if (rotationDegrees != 0) {
                        // The matrix is freshly created, so this rotation is its only transform.
                        matrix.postRotate(rotationDegrees.toFloat())
                        val rotationImg = Bitmap.createBitmap(
                            imageBm,
                            0,
                            0,
                            imageBm.width,
                            imageBm.height,
                            matrix,
                            true
                        )
                        if (rotationImg.isRecycled) {
                            null
                        } else {
                            rotationImg
                        }
                    } else {
                        imageBm
                    }
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            image.close()
            null
        }

        if (bitmap != null && !bitmap.isRecycled) {
            val rlStampInfo = activity.mRlStampInfoAll
            val stampPosition = activity.mStampPosition
            val combinedBitmap: Bitmap? = if (!bitmap.isRecycled) {
                try {
                    // The output canvas has the same size as the upright photo, and the photo is
                    // drawn first so the stamp lands on top of it.
                    Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                        .let { resultBitmap ->
                            if (resultBitmap.isRecycled) return@let null

                            val canvas = Canvas(resultBitmap)
                            canvas.drawBitmap(bitmap, 0f, 0f, null)

                            // Renders the stamp layout at its current on-screen pixel size through
                            // View.draw. A zero width or height makes createBitmap throw
                            // IllegalArgumentException, which the catch below turns into null.
                            val stampInfoBitmap = Bitmap.createBitmap(
                                rlStampInfo.width,
                                rlStampInfo.height,
                                Bitmap.Config.ARGB_8888
                            ).takeIf { !it.isRecycled }?.let {
                                rlStampInfo.draw(Canvas(it))
                                it
                            } ?: return@let null

                            // Scales the stamp to span the photo's width. Example: a 3000 px wide
                            // photo with a 1080 px wide layout gives 3000/1080 ≈ 2.78, so the
                            // stamp becomes about 3000 px wide.
                            val scaleFactor = bitmap.width.toFloat() / rlStampInfo.width
                            val scaledStampInfoBitmap = Bitmap.createBitmap(
                                stampInfoBitmap,
                                0,
                                0,
                                stampInfoBitmap.width,
                                stampInfoBitmap.height,
                                Matrix().apply { postScale(scaleFactor, scaleFactor) },
                                true
                            ).takeIf { !it.isRecycled } ?: return@let null

                            val stampInfoBottom = DimenUtils.getDimension(activity, R.dimen.stamp_info_bottom)
                            // The bottom margin shrinks with the stamp but never grows. For a
                            // margin of 24 px, a factor of 0.5 gives 12, while a factor of 2.78
                            // keeps 24.
                            val stampInfoBottomScaled = if (scaleFactor < 1f) {
                                stampInfoBottom * scaleFactor
                            } else {
                                stampInfoBottom
                            }

                            // For positions 1-3 the stamp is drawn rotated and the whole photo
                            // is then rotated back, so the stamp ends up upright.
                            when (stampPosition) {
                                // Bottom-left placement, lifted by the margin. Example: a 4000 px
                                // tall photo, a 500 px stamp and a 24 px margin give top 3476 and
                                // bottom 3976, because toInt truncates the float values.
                                0 -> {
                                    canvas.drawBitmap(
                                        scaledStampInfoBitmap,
                                        null,
                                        Rect(
                                            0,
                                            (resultBitmap.height - stampInfoBottomScaled - scaledStampInfoBitmap.height).toInt(),
                                            scaledStampInfoBitmap.width,
                                            (resultBitmap.height - stampInfoBottomScaled).toInt()
                                        ),
                                        null
                                    )
                                    resultBitmap
                                }

                                // The stamp is drawn against the right edge at the bottom, inset
                                // by the margin. The value returned by rotateBitmap, not
                                // resultBitmap itself, becomes combinedBitmap, so a null return
                                // skips saving.
                                1 -> {
                                    BitmapRotator.rotateBitmap(
                                        scaledStampInfoBitmap,
                                        -90f
                                    )?.takeIf { !it.isRecycled }
                                        ?.also { rotatedBitmap ->
                                            canvas.drawBitmap(
                                                rotatedBitmap,
                                                null,
                                                Rect(
                                                    (resultBitmap.width - rotatedBitmap.width - stampInfoBottomScaled).toInt(),
                                                    resultBitmap.height - rotatedBitmap.height,
                                                    (resultBitmap.width - stampInfoBottomScaled).toInt(),
                                                    resultBitmap.height
                                                ),
                                                null
                                            )
                                        } ?: return@let null

                                    BitmapRotator.rotateBitmap(
                                        resultBitmap,
                                        90f
                                    )
                                }

                                // The stamp is turned 180° and drawn at the top-left, pushed down
                                // by the margin. Rotating the whole photo by 180° then moves it to
                                // the bottom-right, with the margin as its gap from the bottom
                                // edge.
                                2 -> {
                                    BitmapRotator.rotateBitmap(
                                        scaledStampInfoBitmap,
                                        180f
                                    )?.takeIf { !it.isRecycled }
                                        ?.also { rotatedBitmap ->
                                            canvas.drawBitmap(
                                                rotatedBitmap,
                                                null,
                                                Rect(
                                                    0,
                                                    stampInfoBottomScaled.toInt(),
                                                    rotatedBitmap.width,
                                                    rotatedBitmap.height + stampInfoBottomScaled.toInt()
                                                ),
                                                null
                                            )
                                        } ?: return@let null

                                    BitmapRotator.rotateBitmap(
                                        resultBitmap,
                                        180f
                                    )
                                }

                                // The stamp is turned 90° and drawn along the top, inset from the
                                // left edge by the margin, before the whole photo gets the
                                // opposite turn.
                                3 -> {
                                    BitmapRotator.rotateBitmap(
                                        scaledStampInfoBitmap,
                                        90f
                                    )?.takeIf { !it.isRecycled }
                                        ?.also { rotatedBitmap ->
                                            canvas.drawBitmap(
                                                rotatedBitmap,
                                                null,
                                                Rect(
                                                    stampInfoBottomScaled.toInt(),
                                                    0,
                                                    rotatedBitmap.width + stampInfoBottomScaled.toInt(),
                                                    rotatedBitmap.height
                                                ),
                                                null
                                            )
                                        } ?: return@let null

                                    BitmapRotator.rotateBitmap(
                                        resultBitmap,
                                        -90f
                                    )
                                }

                                else -> null
                            }
                        }
                } catch (e: IllegalArgumentException) {
                    // All three handlers yield null, which means nothing is saved.
                    // OutOfMemoryError is an Error and not an Exception, so it needs its own catch
                    // to be handled at all.
                    Log.e("BitmapError", "Failed to create Bitmap: Invalid arguments", e)
                    null
                } catch (e: OutOfMemoryError) {
                    Log.e("BitmapError", "Failed to create Bitmap: Out of memory", e)
                    null
                } catch (e: Exception) {
                    Log.e("BitmapError", "Failed to create Bitmap: Unexpected error", e)
                    null
                }
            } else {
                null
            }
            if (combinedBitmap != null) {
                // RELATIVE_PATH exists only from Android 10 (API 29) on, so older versions use the
                // file path in the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val savedUri: Uri? = if (!combinedBitmap.isRecycled) {
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, BitmapRotator.newFileName())
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                "DCIM/GPSMap_Camera"
                            )
                        }
                        val category = "TakePhoto_Process"
                        val action = "PhotoSaved"
                        // The saved events are logged before the insert and the write, so they
                        // fire even when either of those fails.
                        MapsReflection.logContentEvent(category, action)
                        if (TelvoTiaApp.isFirst) {
                            MapsReflection.logContentEvent("NewUser_Process", action)
                        }
                        // A null from insert leaves savedUri null, which skips the EXIF step.
                        activity.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )?.let { uri ->
                            try {
                                // The JPEG is written at quality 80, and `use` closes the stream
                                // even if compress throws.
                                activity.contentResolver.openOutputStream(uri)?.use { outputStream ->
                                    combinedBitmap.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        80,
                                        outputStream
                                    )
                                    outputStream.flush()
                                }

                                Log.d("CameraX", "Image successfully saved to gallery: $uri")
                                uri
                            } catch (e: IOException) {
                                Log.e("CameraX", "Failed to save image to gallery", e)
                                null
                            }
                        }
                    } else {
                        null
                    }
                    // EXIF writing runs on the IO dispatcher inside the activity's lifecycleScope,
                    // so it is cancelled if that lifecycle is destroyed first.
                    savedUri?.let {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            writeUriExif(activity, it)
                        }
                    }
                } else {
                    // Before Android 10 the file goes straight into the public DCIM folder, and a
                    // media scan makes it visible in the gallery.
                    val stampViewMode = activity.stampViewModel()
                    val savedPath: String? = if (!combinedBitmap.isRecycled) {
                        val directory =
                            File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM
                                ), "GPSMap_Camera"
                            )
                        // The mkdirs result is ignored. If the folder can't be created,
                        // FileOutputStream throws a FileNotFoundException, which is an IOException
                        // and is caught below.
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        val fileName = BitmapRotator.newFileName()
                        val file = File(directory, fileName)
                        try {
                            FileOutputStream(file).use { fos ->
                                combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                            }
                            val category = "TakePhoto_Process"
                            val action = "PhotoSaved"
                            MapsReflection.logContentEvent(category, action)
                            if (TelvoTiaApp.isFirst) {
                                MapsReflection.logContentEvent("NewUser_Process", action)
                            }
                            val filesPath = arrayOf<String>(file.toString())
                            // The listener receives the stamp view model and is called once
                            // scanning completes.
                            MediaScannerConnection.scanFile(
                                activity,
                                filesPath,
                                null,
                                MediaScanListener(stampViewMode)
                            )
                            file.absolutePath
                        } catch (e: IOException) {
                            Log.e("TAG", "Error saving image", e)
                            null
                        }
                    } else {
                        null
                    }
                    savedPath?.let {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            writeFilePathExif(activity, it)
                        }
                    }
                }
                // Runs whenever composing succeeded, even if writing to storage failed.
                activity.afterPhotoSaved()
            }
        }

        // The same three-part check appears in onError, so the map image is hidden on every
        // outcome.
        if (activity.mImgViewMap != null && activity.mGoogleMap != null && activity.showMapStamp) {
            activity.mImgViewMap?.visibility = View.GONE
        }
        image.close()
        // Cleared on every success path, whether or not a file was written; onError clears it too.
        activity.isTakingPhoto = false
        val category = "TakePhoto_Process"
        val action = "PhotoTake_Success"
        MapsReflection.logContentEvent(category, action)
        if (TelvoTiaApp.isFirst) {
            MapsReflection.logContentEvent("NewUser_Process", action)
        }
    }

    /**
     * A failed capture only restores the UI state; no analytics event is logged and nothing is
     * saved.
     */
    override fun onError(exception: ImageCaptureException) {
        super.onError(exception)
        if (activity.mImgViewMap != null && activity.mGoogleMap != null && activity.showMapStamp) {
            activity.mImgViewMap?.visibility = View.GONE
        }
        activity.isTakingPhoto = false
    }

}
