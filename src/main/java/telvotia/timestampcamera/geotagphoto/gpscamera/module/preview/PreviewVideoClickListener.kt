/*
 * Handles clicks on a video item in the preview list by publishing the item's media Uri through
 * the adapter's gallery view model. postValue may be called from any thread, and if several clicks
 * land before delivery, observers see only the last Uri.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.view.View
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.MediaInfo

class PreviewVideoClickListener(private val adapter: PreviewMediaAdapter, private val mediaInfo: MediaInfo, private val mode:Int) : View.OnClickListener {


    override fun onClick(v: View?) {
        // Both modes post the same Uri. postValue delivers it later on the main thread.
        when (mode) {
            0 -> {
                adapter.galleryViewModel.selectedItem.postValue(mediaInfo.mediaUri)
            }

            else -> {
                adapter.galleryViewModel.selectedItem.postValue(mediaInfo.mediaUri)
            }
        }
    }
}
