/*
 * Resets the bottom gallery button, if present, to the default icon.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import telvotia.timestampcamera.geotagphoto.gpscamera.R

fun MainActivity.showLatestGalleryIcon() {
    mImgBottomGallery?.setImageResource(R.mipmap.ic_gallery)
}
