/*
 * Reacts to the feedback view model's LiveData for the activity. One mode opens the system image
 * picker when an add is requested. The other removes the photo at the posted index and refreshes
 * the adapter. Each mode posts a reset value (false or -1) after acting and ignores that value, so
 * a re-delivered value never acts twice.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.content.Intent

import androidx.lifecycle.Observer

import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.FeedbackPhotoInfo

class FeedbackObserver(
    private val activity: FeedbackActivity,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (mode) {
            MODE_CHECK_ADD_PIC -> {
                t as Boolean
                if (t) {
                    val intent = Intent(Intent.ACTION_PICK).apply {
                        type = "image/*" // 指定文件类型为图片
                    }
                    activity.pickPhotoLauncher.launch(intent)
                    val viewModel = activity.viewModel
                    viewModel.willAdd.postValue(false)
                }
            }
            MODE_DELETE_PHOTO -> {
                t as Int
                if (t >= 0) {
                    val position = t
                    val photoInfoList = activity.photoInfoList
                    if (photoInfoList.isNotEmpty() && photoInfoList.size > position) {
                        var needAdd = false
                        // A full list shows no add slot, so it comes back once a photo is removed
                        if(photoInfoList.size == 4 && !activity.showAddPhoto) {
                            needAdd = true
                        }
                        // For example, with four photos and no add slot, deleting index 1 leaves
                        // three photos. The add slot is then appended at the end, giving four
                        // items again.
                        photoInfoList.removeAt(position)
                        if(needAdd){
                            photoInfoList.add(FeedbackPhotoInfo(null, true))
                            activity.showAddPhoto = true
                        }
                        val photoAdapter = activity.mAdapter
                        // notifyDataSetChanged rebinds every row, so each delete button gets its
                        // new position.
                        photoAdapter.items = photoInfoList
                        photoAdapter.notifyDataSetChanged()
                    }
                    val viewModel = activity.viewModel
                    viewModel.deletePhoto.postValue(-1)
                }
            }
        }
    }

    companion object {
        const val MODE_CHECK_ADD_PIC = 0
        const val MODE_DELETE_PHOTO = 1
    }

}
