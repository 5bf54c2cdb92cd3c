package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's signal value (e60) that a signal future (du0) carries. */
public final class e60 {
    public final Object value;

    public e60(Object value) {
        this.value = value;
    }
}
