// Stand-in for the location service's device-orientation registration.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcelable;

/**
 * Not Parcelable in this stub, unlike Play services' class.
 */
public class zzj {
    public static final Parcelable.Creator<zzj> CREATOR = new maps.delegate.ParcelCreator(12);

    public final int operation;
    public final zzh request;
    public final IBinder listener;
    public final IBinder callback;

    public zzj(int operation, zzh request, IBinder listener, IBinder callback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
    }
}
