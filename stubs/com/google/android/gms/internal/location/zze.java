// Stand-in for the location service's client impersonation (who a request is made for).
package com.google.android.gms.internal.location;

import android.os.Parcelable;
import java.util.List;

/**
 * Only holds the identity here, not Parcelable, unlike Play services' class, a SafeParcelable.
 */
public class zze {
    public static final Parcelable.Creator<zze> CREATOR = new maps.delegate.ParcelCreator(10);

    public final int uid;
    public final String packageName;
    public final String attributionTag;
    public final String listenerId;
    public final List features;
    public final zze impersonator;

    public zze(int uid, String packageName, String attributionTag, String listenerId, List features, zze impersonator) {
        this.uid = uid;
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.listenerId = listenerId;
        this.features = features;
        this.impersonator = impersonator;
    }
}
