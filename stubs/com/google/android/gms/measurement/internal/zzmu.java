package com.google.android.gms.measurement.internal;

/** Stand-in for a trigger URI: its uri c, timestamp u and source id v. */
public final class zzmu {
    public final String c;
    public final long u;
    public final int v;

    public zzmu(String uri, long timestamp, int source) {
        this.c = uri;
        this.u = timestamp;
        this.v = source;
    }
}
