/*
 * Restores the default gallery icon on the activity's bottom gallery view, skipping a null view.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import telvotia.timestampcamera.geotagphoto.gpscamera.R

class GalleryIconResetter(private val activity: MainActivity) {
    operator fun invoke() {
        activity.mImgBottomGallery?.setImageResource(R.mipmap.ic_gallery)
    }
}
