package com.google.android.gms.measurement.internal;

/** Stand-in for a conditional user property: the app id c and the property v. */
public final class zzae {
    public final String c;
    public final zzno v;

    public zzae(String appId, zzno property) {
        this.c = appId;
        this.v = property;
    }
}
