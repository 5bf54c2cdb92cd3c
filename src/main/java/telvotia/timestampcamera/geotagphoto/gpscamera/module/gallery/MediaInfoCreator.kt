/*
 * Reads a MediaInfo from a parcel. Each read must keep the exact order and type used by
 * MediaInfo.writeToParcel, or every later field is read from the wrong place.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MediaInfoCreator : Parcelable.Creator<MediaInfo> {
    override fun createFromParcel(parcel: Parcel): MediaInfo {
        return MediaInfo(
            parcel.readString(),
            parcel.readParcelable(Uri::class.java.classLoader),
            parcel.readInt(),
            parcel.readParcelable(Bitmap::class.java.classLoader),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString().toString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        )
    }

    override fun newArray(size: Int): Array<MediaInfo?> {
        return arrayOfNulls(size)
    }
}
