/*
 * Handles activity results and window insets for the gallery. Code 0 handles the preview result
 * and reloads only when the preview reports a deletion. Any other code handles the system result
 * for a pending deletion, finishes the pending deletions on Android Q and then reloads. The insets
 * callback pads the view for the system bars.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class GalleryResultListener(val activity: GalleryActivity,val action: Int): ActivityResultCallback<ActivityResult>,
    OnApplyWindowInsetsListener {
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    intent?.let {
                        val del = it.getBooleanExtra("data_key_preview_media_result_del_value",false)
                        if (del) {
                            activity.loadMedia()
                        }
                    }
                }
            }
            else -> {
                // Only API 29 exactly runs this block, and other versions go straight to the
                // reload.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    val pendingDeleteUri = activity.pendingDeleteUri
                    if (pendingDeleteUri != null) {
                        val resultCode = result.resultCode
                        val deleteMediaList = activity.selectedItems
                        //未确认或删除成功时，从待删列表中移除
                        if ((resultCode != Activity.RESULT_OK || activity.deleteMedia(pendingDeleteUri)) && deleteMediaList.isNotEmpty()) {
                            deleteMediaList.remove(pendingDeleteUri)
                        }
                        if (deleteMediaList.isNotEmpty()) {
                            // The remaining uris are deleted in order, and the loop stops at the
                            // first failure, leaving the later ones untouched.
                            for (uri in deleteMediaList) {
                                //删除失败时停止
                                if (!activity.deleteMedia(uri)) {
                                    break
                                }
                            }
                        }
                    }
                }
                activity.loadMedia()
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val screenWidth = activity.resources.displayMetrics.widthPixels
        // The current screen width in pixels is stored in activity.mode on every insets pass.
        activity.mode = screenWidth

        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
