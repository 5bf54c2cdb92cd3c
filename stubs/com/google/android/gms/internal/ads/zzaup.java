package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's "could not add the signal" exception. */
public class zzaup extends Exception {
    public zzaup(String message) {
        super(message);
    }
}
