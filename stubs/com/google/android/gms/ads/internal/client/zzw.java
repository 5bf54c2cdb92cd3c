// Stand-in for the ads SDK's request configuration.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

/**
 * Not Parcelable, unlike the SDK class.
 */
public class zzw {
    public static final Parcelable.Creator<zzw> CREATOR = new ads.client.AdParcelCreator(11);

    public final int tagForChildDirectedTreatment;

    public zzw(int tagForChildDirectedTreatment) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }
}
