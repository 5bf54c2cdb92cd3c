/*
 * Parcelable record for one gallery item: its path and uri, its type, an optional thumbnail and
 * duration, and four selection or status flags. MediaInfoCreator reads the fields back in the same
 * order that writeToParcel writes them.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaInfo(
    val mediaPath: String?,
    val mediaUri: Uri?,
    val mediaType: Int,
    var thumbnail: Bitmap?,
    var duration: Long?,
    var durationString: String,
    var mediaSelect: Boolean,
    var mediaCheck: Boolean,
    var mediaChecking: Boolean,
    var mediaUnavailable: Boolean
):Parcelable {
    /**
     * Builds an item with no thumbnail, an empty duration string and all flags set to false.
     */
    constructor(mediaPath: String?, mediaUri: Uri?,mediaType: Int, duration: Long?) : this(mediaPath, mediaUri,mediaType, null, duration, "", false, false, false,false)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaPath)
        parcel.writeParcelable(mediaUri, flags)
        parcel.writeInt(mediaType)
        parcel.writeParcelable(thumbnail, flags)
        // writeValue keeps a null duration distinct from zero.
        parcel.writeValue(duration)
        parcel.writeString(durationString)
        parcel.writeByte(if (mediaSelect) 1 else 0)
        parcel.writeByte(if (mediaCheck) 1 else 0)
        parcel.writeByte(if (mediaChecking) 1 else 0)
        parcel.writeByte(if (mediaUnavailable) 1 else 0)
    }

    /** The content uri under the short name the preview reads. */
    val uri: Uri?
        get() = mediaUri

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MediaInfoCreator()
    }
}
