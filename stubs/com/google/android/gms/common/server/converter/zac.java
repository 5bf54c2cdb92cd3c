// Stand-in for one entry of Play services' string-to-int converter.
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;

/**
 * Unlike Play services' class, not Parcelable in this stub.
 */
public class zac {
    public static final Parcelable.Creator<zac> CREATOR = new app.check.TypedParcelCreator(23);

    public final int version;
    public final String key;
    public final int value;

    public zac(int version, String key, int value) {
        this.version = version;
        this.key = key;
        this.value = value;
    }
}
