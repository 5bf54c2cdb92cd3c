package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement feature-flag gate that the initialisation touches before a step (a);
 * every feature is compiled in here.
 */
public final class q6_2 {
    private q6_2() {
    }

    public static boolean a() {
        return true;
    }
}
