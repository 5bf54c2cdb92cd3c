// Stand-in for the location service's status reply.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

/**
 * Not Parcelable here, unlike Play services' class.
 */
public class zzl {
    public static final Parcelable.Creator<zzl> CREATOR = new maps.delegate.ParcelCreator(13);

    public final com.google.android.gms.common.api.Status status;

    public zzl(com.google.android.gms.common.api.Status status) {
        this.status = status;
    }
}
