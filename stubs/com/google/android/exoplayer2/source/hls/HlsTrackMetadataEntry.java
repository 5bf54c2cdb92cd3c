// Stand-in for the HLS track metadata entry (the player's HLS module is not on the class path):
// the track's group id and name, read from a parcel as two strings.
package com.google.android.exoplayer2.source.hls;

import android.os.Parcel;
import android.os.Parcelable;

public class HlsTrackMetadataEntry {
    public static final Parcelable.Creator<HlsTrackMetadataEntry> CREATOR = new maps.delegate.ParcelCreator(1);

    public final String groupId;
    public final String name;

    /**
     * Unlike the library, reads no variant-info list after the two strings.
     */
    public HlsTrackMetadataEntry(Parcel in) {
        this.groupId = in.readString();
        this.name = in.readString();
    }
}
