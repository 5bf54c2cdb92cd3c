package telvotia.timestampcamera.geotagphoto.gpscamera.datamodel

import android.net.Uri

/**
 * 图片更新信息
 */
data class FeedbackPhotoInfo(val photoUrl: Uri?, val isAdd: Boolean = false)
