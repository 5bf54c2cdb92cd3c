// Stand-in for Play services' parcel-backed server response.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only holds its parts here, unlike Play services' class, which is a SafeParcelable.
 */
public class SafeParcelResponse {
    public static final Parcelable.Creator<SafeParcelResponse> CREATOR = new app.check.TypedParcelCreator(28);

    public final int version;
    public final Parcel parcel;
    public final zan fieldMapPair;

    public SafeParcelResponse(int version, Parcel parcel, zan fieldMapPair) {
        this.version = version;
        this.parcel = parcel;
        this.fieldMapPair = fieldMapPair;
    }
}
