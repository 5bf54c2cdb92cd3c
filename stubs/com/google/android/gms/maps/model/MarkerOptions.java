// Stand-in for Play services maps' MarkerOptions (the maps SDK is not used here). The app sets its
// fields under the SDK's short names: c position, u title, v snippet, w icon, x/y anchor, z draggable,
// A visible, B flat, C rotation, D/E info-window anchor, F alpha, G z-index, H collision behaviour,
// I icon view, J marker type (1 = advanced), K content description, L altitude. It is parcelled in
// the SafeParcel form that its creator, the app's MapModelCreator, reads.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.components.AppUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import wrapper.ObjectWrapper;

public class MarkerOptions implements Parcelable {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new app.map.remote.MapModelCreator(27);

    public LatLng c;
    public String u;
    public String v;
    public BitmapDescriptor w;
    public float x = 0.5f;
    public float y = 1.0f;
    public boolean z;
    public boolean A = true;
    public boolean B;
    public float C;
    public float D = 0.5f;
    public float E;
    public float F = 1.0f;
    public float G;
    public int H;
    public View I;
    public int J;
    public String K;
    public float L;

    public MarkerOptions() {
    }

    /** The int only tells this constructor apart from others of the merged class; it sets nothing. */
    public MarkerOptions(int unused) {
    }

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        c = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        w = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        x = u;
        y = v;
        return this;
    }

    public LatLng getPosition() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields 2 position, 3 title, 4 snippet, 5 icon (its wrapper's binder), 6/7 anchor, 8 draggable,
     * 9 visible, 10 flat, 11 rotation, 12/13 info-window anchor, 14 alpha, 15 z-index, 17 collision
     * behaviour, 18 icon view (wrapped), 19 marker type, 20 content description, 21 altitude.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AppUtils.beginSizedBlock(dest, SafeParcelReader.OBJECT_HEADER);
        AppUtils.writeParcelable(dest, 2, c, flags);
        AppUtils.writeString(dest, 3, u);
        AppUtils.writeString(dest, 4, v);
        if (w instanceof app.map.remote.BitmapDescriptor && ((app.map.remote.BitmapDescriptor) w).a != null) {
            AppUtils.writeBinder(dest, 5, ((app.map.remote.BitmapDescriptor) w).a.asBinder());
        }
        writeFloat(dest, 6, x);
        writeFloat(dest, 7, y);
        writeBoolean(dest, 8, z);
        writeBoolean(dest, 9, A);
        writeBoolean(dest, 10, B);
        writeFloat(dest, 11, C);
        writeFloat(dest, 12, D);
        writeFloat(dest, 13, E);
        writeFloat(dest, 14, F);
        writeFloat(dest, 15, G);
        writeInt(dest, 17, H);
        if (I != null) AppUtils.writeBinder(dest, 18, ObjectWrapper.wrap(I).asBinder());
        writeInt(dest, 19, J);
        AppUtils.writeString(dest, 20, K);
        writeFloat(dest, 21, L);
        AppUtils.finishSizedBlock(dest, start);
    }

    private static void writeFloat(Parcel dest, int id, float value) {
        AppUtils.writeFieldHeader(dest, id, 4);
        dest.writeFloat(value);
    }

    private static void writeInt(Parcel dest, int id, int value) {
        AppUtils.writeFieldHeader(dest, id, 4);
        dest.writeInt(value);
    }

    private static void writeBoolean(Parcel dest, int id, boolean value) {
        writeInt(dest, id, value ? 1 : 0);
    }
}
