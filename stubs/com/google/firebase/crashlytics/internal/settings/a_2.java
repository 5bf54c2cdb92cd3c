package com.google.firebase.crashlytics.internal.settings;

/** Stand-in for Crashlytics' settings data, as fetched: how long they are good for. */
public final class a_2 {
    public final long expiresAtMillis;

    public a_2(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
