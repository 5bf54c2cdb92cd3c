// Stand-in for Play services' app set ID request info.
package com.google.android.gms.appset;

import android.os.Parcelable;

public class zza {
    public static final Parcelable.Creator<zza> CREATOR = new location.parcel.TypedParcelCreator(28);

    public final String version;
    public final String callingPackage;

    public zza(String version, String callingPackage) {
        this.version = version;
        this.callingPackage = callingPackage;
    }
}
