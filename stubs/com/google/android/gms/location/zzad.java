// Stand-in for the location service's location-settings bypass option.
package com.google.android.gms.location;

import android.os.Parcelable;

public class zzad {
    public static final Parcelable.Creator<zzad> CREATOR = new location.parcel.TypedParcelCreator(3);

    public final boolean bypass;
    public final com.google.android.gms.internal.location.zze impersonation;

    public zzad(boolean bypass, com.google.android.gms.internal.location.zze impersonation) {
        this.bypass = bypass;
        this.impersonation = impersonation;
    }
}
