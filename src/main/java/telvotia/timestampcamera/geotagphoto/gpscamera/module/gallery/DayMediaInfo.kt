/*
 * Holds one date label and the media items listed under it, and writes and reads both through a
 * Parcel so a group can travel in an Intent or Bundle.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.os.Parcel
import android.os.Parcelable

data class DayMediaInfo(
    val mediaDate: String?,
    val mediaInfoList: MutableList<MediaInfo>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaDate)
        parcel.writeTypedList(mediaInfoList)
    }

    override fun describeContents(): Int = 0

    /**
     * 创建Parcelable的CREATOR实例，用于从Parcel中读取对象。
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayMediaInfo> = object : Parcelable.Creator<DayMediaInfo> {
            // Reads in writeToParcel's order, date then list; a null list fails requireNotNull.
            override fun createFromParcel(parcel: Parcel): DayMediaInfo = DayMediaInfo(
                parcel.readString(),
                requireNotNull(parcel.createTypedArrayList(MediaInfo.CREATOR)) { "RequiredValue was null." })

            override fun newArray(size: Int): Array<DayMediaInfo?> = arrayOfNulls(size)
        }
    }
}
