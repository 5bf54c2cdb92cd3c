// Stand-in for the location service's geofence removal request.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.Parcelable;
import java.util.List;

/**
 * Not Parcelable in this stub, unlike Play services' class.
 */
public class zzem {
    public static final Parcelable.Creator<zzem> CREATOR = new maps.delegate.ParcelCreator(9);

    public final List geofenceIds;
    public final PendingIntent pendingIntent;
    public final String tag;

    public zzem(List geofenceIds, PendingIntent pendingIntent, String tag) {
        this.geofenceIds = geofenceIds;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }
}
