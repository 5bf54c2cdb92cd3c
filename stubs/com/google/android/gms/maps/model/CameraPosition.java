// Stand-in for Play services maps' CameraPosition (the maps SDK is not used here): where the map
// looks. target and zoom are also read under the SDK's short names c and u. It is parcelled in the
// SafeParcel form that its creator, the app's MapModelCreator, reads.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.components.AppUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class CameraPosition implements Parcelable {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new app.map.remote.MapModelCreator(11);

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;
    /**
     * Tilt and bearing are always carried over from the current camera, since a Move holds only a
     * target and a zoom, whereas the library's map also takes a new tilt or bearing from a
     * CameraUpdate such as one built from a CameraPosition.
     */
    public final LatLng c;
    public final float u;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) throw new NullPointerException("camera target must not be null.");
        this.target = target;
        this.zoom = zoom;
        // Tilt and bearing are stored as given, whereas the library's constructor rejects a tilt
        // outside 0 to 90 and brings the bearing into [0, 360).
        this.tilt = tilt;
        this.bearing = bearing;
        this.c = target;
        this.u = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition other = (CameraPosition) o;
        return target.equals(other.target) && zoom == other.zoom && tilt == other.tilt && bearing == other.bearing;
    }

    @Override
    public int hashCode() {
        return ((target.hashCode() * 31 + Float.hashCode(zoom)) * 31 + Float.hashCode(tilt)) * 31 + Float.hashCode(bearing);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Fields 2 target, 3 zoom, 4 tilt, 5 bearing. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AppUtils.beginSizedBlock(dest, SafeParcelReader.OBJECT_HEADER);
        AppUtils.writeParcelable(dest, 2, target, flags);
        AppUtils.writeFieldHeader(dest, 3, 4);
        dest.writeFloat(zoom);
        AppUtils.writeFieldHeader(dest, 4, 4);
        dest.writeFloat(tilt);
        AppUtils.writeFieldHeader(dest, 5, 4);
        dest.writeFloat(bearing);
        AppUtils.finishSizedBlock(dest, start);
    }
}
