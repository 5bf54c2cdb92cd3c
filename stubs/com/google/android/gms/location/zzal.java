// Stand-in for the location service's batched availability entry.
package com.google.android.gms.location;

import android.os.Parcelable;

public class zzal {
    public static final Parcelable.Creator<zzal> CREATOR = new location.parcel.TypedParcelCreator(9);

    public final int type;
    public final int state;
    public final long fromElapsedNanos;
    public final long toElapsedNanos;

    public zzal(int type, int state, long fromElapsedNanos, long toElapsedNanos) {
        this.type = type;
        this.state = state;
        this.fromElapsedNanos = fromElapsedNanos;
        this.toElapsedNanos = toElapsedNanos;
    }
}
