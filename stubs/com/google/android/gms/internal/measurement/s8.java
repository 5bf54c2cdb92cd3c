package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement feature-flag gate that the initialisation touches before a step (a);
 * every feature is compiled in here.
 */
public final class s8 {
    private s8() {
    }

    public static boolean a() {
        return true;
    }
}
