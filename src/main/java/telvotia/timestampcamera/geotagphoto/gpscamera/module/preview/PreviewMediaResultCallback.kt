/*
 * Handles results that come back to the media preview screen, choosing what to do from the action
 * code set at construction. Code 0 reloads media info whatever the result code is. Any other code
 * finishes a pending delete, but only after RESULT_OK and when both pendingUri and
 * pendingMediaInfo are set; a cancelled result leaves the list unchanged.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.app.Activity
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PreviewMediaResultCallback(private val activity: PreviewMediaActivity, private val actionType: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (actionType) {
            0 -> {
                activity.loadMediaInfo(false)
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (activity.pendingUri != null && activity.pendingMediaInfo != null) {
                        // On Android 10 the file is deleted only once the user granted access
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            if (activity.deleteMedia(activity.pendingUri!!)) {
                                activity.removeMedia(activity.pendingMediaInfo!!)
                            }
                        } else {
                            // On other versions the approved request counts as the deletion
                            // itself, so only the list entry is removed.
                            activity.removeMedia(activity.pendingMediaInfo!!)
                        }
                    }
                }
            }
        }
    }
}
