package com.google.android.gms.measurement.internal;

/** Stand-in for measurement's app info parcel: the app id and GMP app id. */
public final class zzo {
    public final String appId;
    public final String gmpAppId;

    public zzo(String appId, String gmpAppId) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
    }
}
