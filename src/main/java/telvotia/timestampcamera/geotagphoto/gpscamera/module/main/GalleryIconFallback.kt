/*
 * Puts the default gallery icon on the activity's bottom gallery view, if that view exists.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import telvotia.timestampcamera.geotagphoto.gpscamera.R

class GalleryIconFallback(private val activity: MainActivity) {
    operator fun invoke() {
        activity.mImgBottomGallery?.setImageResource(R.mipmap.ic_gallery)
    }
}
