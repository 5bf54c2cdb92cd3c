/*
 * Handles activity results for PreviewPhotoActivity, with the constructor's mode choosing the
 * work. Mode 0 rebuilds the activity's photoInfoList from a MediaStore query, keeps currentIndex
 * inside the new list, refreshes the adapter, pager, counter and layouts, and closes the screen
 * when no photo is left. Any other mode completes a pending deletion: it needs a RESULT_OK result
 * with both pendingUri and pendingPhotoInfo set on the activity, and then removes that photo
 * through removePhoto.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.PhotoInfo

class PreviewPhotoResultCallback(private val activity: PreviewPhotoActivity, private val mode:Int):
    ActivityResultCallback<ActivityResult> {


    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                activity.photoInfoList.clear()
                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.DATA
                )

                val selection =
                    "${MediaStore.Images.Media.DATA} LIKE ?"
                // The pattern has wildcards on both sides, so any image whose stored path contains
                // the folder matches, subfolders included.
                val selectionArgs =
                    arrayOf("%/DCIM/GPSMap_Camera/%") // Matches any file in the camera folder
                val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC" // Order by date added

                // On Android 10 and later the query targets the external volume through
                // getContentUri(VOLUME_EXTERNAL); earlier versions use EXTERNAL_CONTENT_URI.
                val queryUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                val photos = ArrayList<PhotoInfo>()
                // The query can return null; then no rows are read, the list stays empty and the
                // screen closes below. use closes the cursor when done.
                activity.contentResolver.query(
                    queryUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                ).use{ cursor ->
                    cursor?.let {
                        // All six columns are requested in the projection; getColumnIndexOrThrow
                        // throws IllegalArgumentException if one is missing from the cursor.
                        val idColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        val dateTakenColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                        val dateAddedColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                        val dateModifiedColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                        val nameColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                        val dataColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                        // Iterate through the cursor and extract photo data
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(idColumn)
                            val dateTaken = cursor.getLong(dateTakenColumn)
                            val dateAdded = cursor.getLong(dateAddedColumn)
                            val dateModified = cursor.getLong(dateModifiedColumn)
                            val name = cursor.getString(nameColumn)
                            val path = cursor.getString(dataColumn)

                            // Each row's Uri is its _ID appended to EXTERNAL_CONTENT_URI; for
                            // example, id 42 gives that base Uri ending in /42.
                            val contentUri: Uri = Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id.toString()
                            )
                            // Ensure that only one date is used consistently
                            val date = when {
                                dateTaken != 0L -> dateTaken // If dateTaken is available, use it
                                dateAdded != 0L -> dateAdded // Otherwise, use the added date
                                dateModified != 0L -> dateModified // Otherwise, use the modified date
                                else -> {
                                    System.currentTimeMillis() // Use the current time as a placeholder
                                }
                            }

                            // Create and add the PhotoInfo object
                            photos.add(
                                PhotoInfo(path, contentUri, false)
                            )
                        }
                    }
                }

                activity.photoInfoList = photos
                if (activity.photoInfoList.isNotEmpty()) {
                    // Example: if the new list holds 5 photos while currentIndex is 7, the index
                    // becomes 4 and the counter reads 5/5.
                    if (activity.currentIndex>=activity.photoInfoList.size) {
                        activity.currentIndex = activity.photoInfoList.size - 1
                    }
                    // Safe calls skip any adapter or view that is still null, while the list and
                    // index are updated regardless.
                    activity.photoAdapter?.updatePhotos(activity.photoInfoList)
                    activity.viewPagerPhoto?.setCurrentItem(activity.currentIndex,false)
                    // The counter is 1-based: index 0 of 3 photos shows 1/3.
                    activity.photoNumText?.text = "${activity.currentIndex+1}/${activity.photoInfoList.size}"
                    activity.photoEmptyLayout?.visibility= View.GONE
                    activity.previewLayout?.visibility= View.VISIBLE
                } else {
                    activity.finish()
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK && activity.pendingUri!=null && activity.pendingPhotoInfo!=null) {
                    // Only on Android 10 exactly is deleteMedia called again here with pendingUri,
                    // and the photo leaves the list only if that call reports success; on other
                    // versions the RESULT_OK alone leads to removePhoto.
                    if (Build.VERSION.SDK_INT==Build.VERSION_CODES.Q) {
                        val isSuccess = activity.deleteMedia(activity.pendingUri!!)
                        if (isSuccess) {
                            activity.removePhoto(activity.pendingPhotoInfo)
                        }
                    } else {
                        activity.removePhoto(activity.pendingPhotoInfo)
                    }

                }
            }
        }
    }
}
