/*
 * Rebuilds a Timestamp by reading a long and then an int, which must match the order they were
 * written.
 */
package app.components

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp> {
  override fun newArray(size: Int) = arrayOfNulls<Timestamp>(size)
  override fun createFromParcel(source: Parcel) = Timestamp(source.readLong(), source.readInt())
}
