// Stand-in for Play services' diagnostics entry.
package com.google.android.gms.common.server;

import android.os.Parcelable;

/**
 * Not Parcelable here, unlike the SDK class.
 */
public class FavaDiagnosticsEntity {
    public static final Parcelable.Creator<FavaDiagnosticsEntity> CREATOR = new app.check.TypedParcelCreator(20);

    public final int version;
    public final String namespace;
    public final int value;

    public FavaDiagnosticsEntity(int version, String namespace, int value) {
        this.version = version;
        this.namespace = namespace;
        this.value = value;
    }
}
