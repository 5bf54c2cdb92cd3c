package telvotia.timestampcamera.geotagphoto.gpscamera.datamodel

/**
 * 便签信息
 */

data class StampNoteInfo(val noteId: Int,
                         val noteContent: String,
                         val createTime: Long,
                         val updateTime: Long,
                         val isSelect: Int)
