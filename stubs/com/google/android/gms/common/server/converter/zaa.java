// Stand-in for Play services' field converter holder.
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;

/**
 * Implements nothing; the SDK class is Parcelable.
 */
public class zaa {
    public static final Parcelable.Creator<zaa> CREATOR = new app.check.TypedParcelCreator(21);

    public final int version;
    public final StringToIntConverter stringToIntConverter;

    public zaa(int version, StringToIntConverter stringToIntConverter) {
        this.version = version;
        this.stringToIntConverter = stringToIntConverter;
    }
}
