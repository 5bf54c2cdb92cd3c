// Stand-in for Play services' OAuth scope. It writes itself in the SafeParcel layout its merged
// creator (maps.delegate.ParcelCreator kind 2) reads: field 1 the version, field 2 the scope URI.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import app.components.AppUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * No equals or toString here; Play services' Scope compares and prints its scope URI.
 */
public class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new maps.delegate.ParcelCreator(2);

    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppUtils.beginSizedBlock(out, SafeParcelReader.OBJECT_HEADER);
        AppUtils.writeFieldHeader(out, 1, 4);
        out.writeInt(version);
        AppUtils.writeString(out, 2, scopeUri);
        AppUtils.finishSizedBlock(out, start);
    }
}
