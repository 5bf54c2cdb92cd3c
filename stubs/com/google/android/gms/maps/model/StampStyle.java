// Stand-in for the maps stroke stamp style: an image repeated along a line. SafeParcel layout:
// field 2 the image's object wrapper binder.
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import wrapper.HandleUtils;

/**
 * Unlike the SDK's StampStyle, this one can only be read from a parcel: it is not Parcelable and
 * has no writeToParcel.
 */
public class StampStyle {
    public static final Parcelable.Creator<StampStyle> CREATOR = new Parcelable.Creator<StampStyle>() {
        @Override
        public StampStyle createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            IBinder image = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    image = SafeParcelReader.readIBinder(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StampStyle(image == null ? null : new app.map.remote.BitmapDescriptor(HandleUtils.fromBinder(image), 1));
        }

        @Override
        public StampStyle[] newArray(int size) {
            return new StampStyle[size];
        }
    };

    public final BitmapDescriptor stamp;

    public StampStyle(BitmapDescriptor stamp) {
        this.stamp = stamp;
    }
}
