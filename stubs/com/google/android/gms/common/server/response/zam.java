// Stand-in for one field entry of Play services' field-map response.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;

public class zam {
    public static final Parcelable.Creator<zam> CREATOR = new app.check.TypedParcelCreator(25);

    public final int version;
    public final String key;
    public final FastJsonResponse$Field field;

    public zam(int version, String key, FastJsonResponse$Field field) {
        this.version = version;
        this.key = key;
        this.field = field;
    }
}
