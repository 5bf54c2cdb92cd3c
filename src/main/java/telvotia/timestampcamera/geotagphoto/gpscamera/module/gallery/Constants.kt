/*
 * MIME wildcards for sharing gallery images and videos.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

/** The share types of the gallery's media. */
object Constants {
    const val MEDIA_TYPE_IMAGE = "image/*"
    const val MEDIA_TYPE_VIDEO = "video/*"
}
