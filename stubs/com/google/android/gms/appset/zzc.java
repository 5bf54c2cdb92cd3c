// Stand-in for Play services' app set ID reply.
package com.google.android.gms.appset;

import android.os.Parcelable;

public class zzc {
    public static final Parcelable.Creator<zzc> CREATOR = new location.parcel.TypedParcelCreator(29);

    public final String id;
    public final int scope;

    public zzc(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
