/*
 * Builds a small thumbnail from the video at the given path and shows it center-cropped in the
 * activity's bottom gallery view through Glide.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class VideoThumbnailLoader(private val activity: MainActivity, private val data: String) {

    operator fun invoke() {

        // The thumbnail is decoded synchronously on the calling thread; a null result leaves the
        // gallery view as it was.
        val thumbnail = ThumbnailUtils
            .createVideoThumbnail(data, MediaStore.Video.Thumbnails.MINI_KIND)
        if (thumbnail != null) {
            Log.d("MediaQuery", "Retrieved video thumbnail")
            activity.mImgBottomGallery?.let {
                val options = RequestOptions()
                .centerCrop()
            Glide.with(activity.getActivityContext())
                .load(thumbnail)
                .apply(options)
                    .into(activity.mImgBottomGallery!!)
            }
        }
    }


}
