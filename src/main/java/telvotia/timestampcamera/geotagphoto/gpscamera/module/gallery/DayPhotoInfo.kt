package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.os.Parcel
import android.os.Parcelable

data class DayPhotoInfo(
    var photoDate: String? = null,
    var photoInfoList: MutableList<PhotoInfo> = arrayListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoDate)
        parcel.writeTypedList(photoInfoList)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so the platform finds the static CREATOR field that
     * Parcelable requires. It reads the date, then the PhotoInfo list, matching writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<DayPhotoInfo> {
        override fun createFromParcel(parcel: Parcel): DayPhotoInfo = parcel.run {
            DayPhotoInfo(
                readString(),
                requireNotNull(createTypedArrayList(PhotoInfo)) { "RequiredValue was null." })
        }

        override fun newArray(size: Int): Array<DayPhotoInfo?> = arrayOfNulls(size)
    }
}
