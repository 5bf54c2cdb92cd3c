package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Shows the image at the given URI in the activity's bottom gallery view through Glide,
 * center-cropped to fill the view; nothing happens when that view is null.
 */
class LatestGalleryImageLoader(private val activity: MainActivity, private val uri: Uri) {
    operator fun invoke() {
        activity.mImgBottomGallery?.let {
            val options = RequestOptions()
                .centerCrop()
            Glide.with(activity.getActivityContext())
                .load(uri)
                .apply(options)
                .into(activity.mImgBottomGallery!!)
        }
    }
}
