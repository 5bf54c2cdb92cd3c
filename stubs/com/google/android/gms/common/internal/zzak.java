// Stand-in for Play services' validation reply (a single int).
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public class zzak {
    public static final Parcelable.Creator<zzak> CREATOR = new app.check.TypedParcelCreator(3);

    public final int value;

    public zzak(int value) {
        this.value = value;
    }
}
