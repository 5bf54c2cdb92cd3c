/*
 * Takes the image picker's result and hands the chosen URI to the activity's addPhoto. A canceled
 * pick or a result without a URI is dropped.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PhotoPickResultCallback(
    private val activity: FeedbackActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val uri = data?.data
            if(null != uri){
                activity.addPhoto(uri)
            }
        }
    }

}
