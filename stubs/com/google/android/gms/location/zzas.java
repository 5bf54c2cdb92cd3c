// Stand-in for the sleep API's sub-request.
package com.google.android.gms.location;

import android.os.Parcelable;

public class zzas {
    public static final Parcelable.Creator<zzas> CREATOR = new location.parcel.TypedParcelCreator(13);

    public final int type;
    public final int level;
    public final int interval;
    public final int options;

    public zzas(int type, int level, int interval, int options) {
        this.type = type;
        this.level = level;
        this.interval = interval;
        this.options = options;
    }
}
