// Stand-in for the location service's device-orientation listener update request.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;

/**
 * This stub is not Parcelable and cannot be written, unlike Play services' class.
 */
public class zzee {
    public static final Parcelable.Creator<zzee> CREATOR = new maps.delegate.ParcelCreator(5);

    public final int operation;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final String tag;

    public zzee(int operation, IBinder listener, IBinder callback, PendingIntent pendingIntent, String tag) {
        this.operation = operation;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }
}
