/*
 * Rebuilds a DayMediaInfo from a parcel by reading a nullable string and then a typed list of
 * MediaInfo, using an empty list when the parcel holds a null list.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.os.Parcel
import android.os.Parcelable

class DayMediaInfoCreator : Parcelable.Creator<DayMediaInfo> {
    override fun createFromParcel(parcel: Parcel): DayMediaInfo {
        return DayMediaInfo(
            parcel.readString(),
            parcel.createTypedArrayList(MediaInfo.CREATOR) ?: ArrayList()
        )
    }

    override fun newArray(size: Int): Array<DayMediaInfo?> {
        return arrayOfNulls(size)
    }
}
