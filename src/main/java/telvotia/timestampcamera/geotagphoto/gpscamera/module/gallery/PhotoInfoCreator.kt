/*
 * Rebuilds a PhotoInfo from a Parcel by reading the name, the Uri and a video flag, in that order.
 * The writer must use the same order.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class PhotoInfoCreator : Parcelable.Creator<PhotoInfo> {
    override fun createFromParcel(source: Parcel): PhotoInfo {
        val realName = source.readString()
        val uri: Uri? = source.readParcelable(Uri::class.java.classLoader)
        // Any nonzero byte counts as video.
        val isVideo = source.readByte().toInt() != 0
        return PhotoInfo(realName, uri, isVideo)
    }

    override fun newArray(size: Int): Array<PhotoInfo?> {
        return arrayOfNulls(size)
    }
}
