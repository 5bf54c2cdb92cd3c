// Stand-in for Play services' field-map response.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Not Parcelable in this stub, unlike Play services' class.
 */
public class zan {
    public static final Parcelable.Creator<zan> CREATOR = new app.check.TypedParcelCreator(26);

    public final int version;
    public final String rootClassName;
    public final ArrayList entries;

    public zan(int version, String rootClassName, ArrayList entries) {
        this.version = version;
        this.rootClassName = rootClassName;
        this.entries = entries;
    }
}
