// Stand-in for Play services' binder holder: a parcel carrying one binder.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Not a Parcelable here, unlike Play services'.
 */
public class BinderWrapper {
    public static final Parcelable.Creator<BinderWrapper> CREATOR = new app.check.TypedParcelCreator(4);

    public final IBinder binder;

    public BinderWrapper(Parcel parcel) {
        this.binder = parcel.readStrongBinder();
    }
}
