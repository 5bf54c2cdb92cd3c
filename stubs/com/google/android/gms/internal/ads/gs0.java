package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's future helpers: a0 gives a future already holding the signal. */
public final class gs0 {
    private gs0() {
    }

    public static du0 a0(e60 signal) {
        du0 future = new du0();
        future.complete(signal);
        return future;
    }
}
