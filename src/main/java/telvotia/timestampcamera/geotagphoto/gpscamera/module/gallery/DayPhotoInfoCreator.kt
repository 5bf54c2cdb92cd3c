/*
 * Rebuilds a DayPhotoInfo from a parcel by reading the date string and then the PhotoInfo list,
 * and sets both on a fresh empty instance.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.os.Parcel
import android.os.Parcelable

class DayPhotoInfoCreator : Parcelable.Creator<DayPhotoInfo> {
    override fun createFromParcel(parcel: Parcel): DayPhotoInfo {
        val photoDate = parcel.readString()
        // PhotoInfo here names its companion object, which is the creator, and a null list is
        // replaced with an empty ArrayList.
        val photoInfoList: MutableList<PhotoInfo> = parcel.createTypedArrayList(PhotoInfo) ?: ArrayList()
        val photoInfo = DayPhotoInfo()
        photoInfo.photoDate = photoDate
        photoInfo.photoInfoList = photoInfoList
        return photoInfo
    }

    override fun newArray(size: Int): Array<DayPhotoInfo?> {
        return arrayOfNulls(size)
    }
}
