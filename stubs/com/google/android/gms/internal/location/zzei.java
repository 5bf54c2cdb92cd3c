// Stand-in for the location service's location-updates registration.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;

/**
 * Not Parcelable and cannot be written in this stub, unlike Play services' class.
 */
public class zzei {
    public static final Parcelable.Creator<zzei> CREATOR = new maps.delegate.ParcelCreator(7);

    public final int operation;
    public final zzeg request;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final IBinder fusedCallback;
    public final String tag;

    public zzei(int operation, zzeg request, IBinder listener, IBinder callback, PendingIntent pendingIntent, IBinder fusedCallback, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.fusedCallback = fusedCallback;
        this.tag = tag;
    }
}
