/*
 * Parcelable record for a photo, holding a path, a content uri and a selection flag, with its
 * creator kept in the companion object.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PhotoInfo(val photoPath:String?,val photoUri:Uri?,val photoSelect:Boolean):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoPath)
        parcel.writeParcelable(photoUri, flags)
        // The flag is stored as a byte and read back as true for any nonzero value.
        parcel.writeByte(if (photoSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Java a static CREATOR field, which Parcelable lookup
     * needs, and DayPhotoInfoCreator refers to it simply as PhotoInfo.
     */
    companion object CREATOR : Parcelable.Creator<PhotoInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoInfo {
            return PhotoInfo(
                parcel.readString(),
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<PhotoInfo?> {
            return arrayOfNulls(size)
        }
    }


}
