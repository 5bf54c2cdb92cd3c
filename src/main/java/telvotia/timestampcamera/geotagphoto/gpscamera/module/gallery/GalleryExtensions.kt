/*
 * Context and String extensions for the gallery: a short toast, and an analytics event for a
 * shared item.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.content.Context
import android.provider.MediaStore
import android.widget.Toast
import app.maps.MapsReflection

/** A short toast on this context. */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Logs the share of gallery media of this MIME type as a content event: a photo share or a video
 * share, by the MediaStore media type.
 */
fun String.contentEvent(mediaType: Int, context: Context) {
    // Anything other than MediaStore's video type, such as an image, counts as a photo.
    val kind = if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) "video" else "photo"
    MapsReflection.logContentEvent("Gallery_Process", "Gallery_share_$kind")
}
