/*
 * Reacts to LiveData changes for the two preview screens, with the constructor's mode picking the
 * action. Mode 1 opens the player for an emitted video Uri, mode 0 updates PreviewMediaActivity's
 * list after a deletion, and any other mode does the same for PreviewPhotoActivity. The deletion
 * branches ignore the emitted value and act only while the activity's hasDeleted flag is set, then
 * clear it, so each deletion is handled once.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.palyer.PalyerActivity

class PreviewChangeObserver(private val activity: BaseActivity, private val mode:Int): Observer<Any?> {


    override fun onChanged(value: Any?) {

        when (mode) {
            1 -> {
                // A value that is not a Uri, including the null posted below, becomes null and
                // starts nothing.
                val uri = value as? Uri
                (activity as PreviewMediaActivity).let { mediaActivity ->
                    uri?.let {
                        val intent = Intent(activity,PalyerActivity::class.java)
                        intent.putExtra("data_key_palyer_video_uri", uri)
                        activity.startActivity(intent)
                        // Clearing the selection stops the same Uri from reopening the player when
                        // the LiveData re-delivers its latest value to an observer that becomes
                        // active again.
                        mediaActivity.viewModel.selectedItem.postValue(null)
                    }
                }
            }

            0 -> {
                (activity as PreviewMediaActivity).let {
                    if (it.hasDeleted) {
                        // The deleted item is read at its index; when it was the last one, the
                        // previous item is shown next, and none left reloads.
                        val deleteMediaInfo = it.mediaInfoList[it.currentIndex]
                        // Example: with 3 items and index 2, item 2 is removed and the pager moves
                        // to 1; with index 0, the index stays and the former item 1 slides into
                        // position 0.
                        if (it.currentIndex==it.mediaInfoList.size - 1) it.currentIndex--
                        if (it.currentIndex >= 0) {
                            // Removal is by the saved object, because the index may already have
                            // been decremented.
                            it.mediaInfoList.remove(deleteMediaInfo)
                            it.mPreviewMediaAdapter.updateMediaInfoList(it.mediaInfoList)
                            it.mViewPagerPhoto.setCurrentItem(it.currentIndex,false)
                        } else {
                            it.loadMediaInfo(false)
                        }
                        it.hasDeleted=false
                    }
                }
            }

            else -> {
                (activity as PreviewPhotoActivity).let {
                    if (it.hasDeleted) {
                        val deleteMediaInfo = it.photoInfoList[it.currentIndex]
                        // Same rule as the media branch: one photo at index 0 gives -1, which
                        // closes the screen below.
                        if (it.currentIndex==it.photoInfoList.size - 1) it.currentIndex--
                        if (it.currentIndex >= 0) {
                            it.photoInfoList.remove(deleteMediaInfo)
                            it.photoAdapter.updatePhotos(it.photoInfoList)
                            it.viewPagerPhoto.setCurrentItem(it.currentIndex,false)
                        } else {
                            // With no photo left, the screen closes instead of the list being
                            // edited.
                            it.finish()
                        }
                        it.hasDeleted=false
                    }
                }
            }
        }

    }



}
