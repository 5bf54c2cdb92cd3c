// Stand-in for Play services' string-to-int field converter.
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Not Parcelable here, unlike the SDK class.
 */
public class StringToIntConverter {
    public static final Parcelable.Creator<StringToIntConverter> CREATOR = new app.check.TypedParcelCreator(22);

    public final ArrayList entries;
    public final int version;

    public StringToIntConverter(ArrayList entries, int version) {
        this.entries = entries;
        this.version = version;
    }
}
