// Stand-in for Play services' call status (code, message, resolution).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;

/**
 * Not a Parcelable or Result here, unlike Play services' Status.
 */
public class Status {
    public static final Parcelable.Creator<Status> CREATOR = new maps.delegate.ParcelCreator(3);

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final com.google.android.gms.common.ConnectionResult connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, com.google.android.gms.common.ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }
}
