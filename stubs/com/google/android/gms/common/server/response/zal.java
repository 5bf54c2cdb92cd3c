// Stand-in for one class entry of Play services' field-map response.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Not Parcelable in this stub, unlike Play services' class.
 */
public class zal {
    public static final Parcelable.Creator<zal> CREATOR = new app.check.TypedParcelCreator(27);

    public final int version;
    public final String className;
    public final ArrayList fields;

    public zal(int version, String className, ArrayList fields) {
        this.version = version;
        this.className = className;
        this.fields = fields;
    }
}
