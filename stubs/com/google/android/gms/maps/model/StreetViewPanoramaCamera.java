// Stand-in for the street view camera. SafeParcel layout: fields 2, 3 and 4 the zoom, tilt and
// bearing.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class StreetViewPanoramaCamera {
    public static final Parcelable.Creator<StreetViewPanoramaCamera> CREATOR = new Parcelable.Creator<StreetViewPanoramaCamera>() {
        @Override
        public StreetViewPanoramaCamera createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            float zoom = 0f;
            float tilt = 0f;
            float bearing = 0f;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2:
                        zoom = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 3:
                        tilt = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 4:
                        bearing = SafeParcelReader.readFloat(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StreetViewPanoramaCamera(zoom, tilt, bearing);
        }

        @Override
        public StreetViewPanoramaCamera[] newArray(int size) {
            return new StreetViewPanoramaCamera[size];
        }
    };

    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * The maps library rejects a tilt outside -90 to 90, raises a negative zoom to 0 and wraps
     * bearing into 0 to 360; this stub stores all three as given.
     */
    public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
