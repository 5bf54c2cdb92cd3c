// Stand-in for the maps library's line cap.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

/**
 * Unlike the library's Parcelable Cap, this stub is not Parcelable.
 */
public class Cap {
    public static final Parcelable.Creator<Cap> CREATOR = new app.map.remote.MapModelCreator(19);

    public final int type;
    public final BitmapDescriptor bitmapDescriptor;
    public final Float bitmapRefWidth;

    public Cap(int type, BitmapDescriptor bitmapDescriptor, Float bitmapRefWidth) {
        this.type = type;
        this.bitmapDescriptor = bitmapDescriptor;
        this.bitmapRefWidth = bitmapRefWidth;
    }
}
