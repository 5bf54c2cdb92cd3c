// Stand-in for Play services maps' MarkerOptions (the maps SDK is not used here). The app sets its
// fields under the SDK's short names: c position, u title, v snippet, w icon, x/y anchor, z draggable,
// A visible, B flat, C rotation, D/E info-window anchor, F alpha, G z-index, H collision behaviour,
// I icon view, J marker type (1 = advanced), K content description, L altitude.
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.map.remote.BitmapDescriptor;
import wrapper.ObjectWrapper;

public class MarkerOptions implements Parcelable {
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

    /** The creator's form: the fields are filled in afterwards. */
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

    /** Everything but the icon view, which stays in this process's MarkerOptions only. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(c != null ? 1 : 0);
        if (c != null) c.writeToParcel(dest, flags);
        dest.writeString(u);
        dest.writeString(v);
        dest.writeStrongBinder(w != null && w.a != null ? w.a.asBinder() : null);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeInt(z ? 1 : 0);
        dest.writeInt(A ? 1 : 0);
        dest.writeInt(B ? 1 : 0);
        dest.writeFloat(C);
        dest.writeFloat(D);
        dest.writeFloat(E);
        dest.writeFloat(F);
        dest.writeFloat(G);
        dest.writeInt(H);
        dest.writeInt(J);
        dest.writeString(K);
        dest.writeFloat(L);
    }

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new Parcelable.Creator<MarkerOptions>() {
        @Override
        public MarkerOptions createFromParcel(Parcel in) {
            MarkerOptions o = new MarkerOptions(0);
            o.c = in.readInt() != 0 ? LatLng.CREATOR.createFromParcel(in) : null;
            o.u = in.readString();
            o.v = in.readString();
            IBinder icon = in.readStrongBinder();
            o.w = icon != null ? new BitmapDescriptor(ObjectWrapper.unwrap(icon), 1) : null;
            o.x = in.readFloat();
            o.y = in.readFloat();
            o.z = in.readInt() != 0;
            o.A = in.readInt() != 0;
            o.B = in.readInt() != 0;
            o.C = in.readFloat();
            o.D = in.readFloat();
            o.E = in.readFloat();
            o.F = in.readFloat();
            o.G = in.readFloat();
            o.H = in.readInt();
            o.J = in.readInt();
            o.K = in.readString();
            o.L = in.readFloat();
            return o;
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };
}
