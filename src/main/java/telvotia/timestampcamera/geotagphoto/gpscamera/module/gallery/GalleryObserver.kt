/*
 * Observes changes for the gallery screen, and the action code fixes both the type the value must
 * have and what is done with it. Codes 0 and 1 take a Boolean and, only while the activity is in
 * select mode, swap the select-all icons or show the bottom tools. Code 2 takes a
 * "position:dayIndex" string and opens PreviewMediaActivity at the matching item of the flattened
 * day list. Any other code reloads the gallery.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import telvotia.timestampcamera.geotagphoto.gpscamera.module.preview.PreviewMediaActivity

class GalleryObserver(val activity: GalleryActivity,val action: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (action) {
            0 -> {


                // A value that is not a Boolean throws ClassCastException here, and the casts in
                // the other branches throw the same way for their types.
                val selectAll = value as Boolean

                if (selectAll) {
                    if (activity.selectMode) {
                        activity.rlSelectAll?.visibility = View.VISIBLE
                        activity.rlSelectAllNot?.visibility = View.GONE
                    }
                } else {
                    //没有全选
                    if (activity.selectMode) {
                        activity.rlSelectAll?.visibility = View.GONE
                        activity.rlSelectAllNot?.visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                val selected = value as Boolean
                if (selected) {
                    //有选中
                    if (activity.selectMode) {
                        activity.rlSelectAll?.let {
                            // The bottom tools change only when rlSelectAll is non-null.
                            activity.clBottomTools.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (activity.selectMode) {
                        activity.rlSelectAll?.let {
                            activity.clBottomTools.visibility = View.GONE
                        }
                    }
                }

            }
            2 -> {
                val value = value as String
                //String标记为：1.position 2.indexPosition
                if (value.isNotEmpty()) {
                    // A string without a colon makes the [1] lookup throw, and parts that are not
                    // numbers throw NumberFormatException.
                    val position = value.split(":")[0].toInt()
                    val indexPosition = value.split(":")[1].toInt()
                    var selectIndex = 0
                    val dayMediaInfoList = activity.dayList
                    if (dayMediaInfoList.isNotEmpty()) {
                        val mediaInfoList = ArrayList<MediaInfo>()
                        var size = 0
                        // Walks all days in order, and size counts the items in earlier non-empty
                        // days, which turns a position within one day into a global index.
                        for (i in dayMediaInfoList.indices) {
                            val dayMediaInfo = dayMediaInfoList[i]
                            if (dayMediaInfo.mediaInfoList.isNotEmpty()) {
                                for (j in dayMediaInfo.mediaInfoList.indices) {
                                    val mediaInfo = dayMediaInfo.mediaInfoList[j]
                                    mediaInfoList.add(MediaInfo(mediaInfo.mediaPath,mediaInfo.mediaUri,mediaInfo.mediaType,0L))
                                }
                                if (i == indexPosition) {
                                    // For example, with day sizes 3, 0 and 4 and the value "2:2",
                                    // day 0 adds 3, day 1 is skipped, and day 2 gives 2 + 3 = 5.
                                    // An empty target day leaves the index at 0.
                                    selectIndex = position + size
                                }
                                size += dayMediaInfo.mediaInfoList.size
                            }
                        }
                        val intent = Intent(activity,PreviewMediaActivity::class.java)
                        // Only the index is put into the intent.
                        intent.putExtra("data_key_preview_media_select_index",selectIndex)
                        activity.launcherPreview.launch(intent)
                    }
                }
            }

            else -> {
                // A null value is accepted, and the reload does not use the value.
                value as Boolean?
                activity.loadMedia()
            }
        }
    }
}
