// Stand-in for the maps library's tile image.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

/**
 * Unlike the SDK's Tile, this one is not Parcelable.
 */
public class Tile {
    public static final Parcelable.Creator<Tile> CREATOR = new app.map.remote.MapModelCreator(16);

    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
