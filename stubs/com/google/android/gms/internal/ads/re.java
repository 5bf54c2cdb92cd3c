package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK flag: its key and default value. */
public final class re {
    public final String key;
    public final Object defaultValue;

    public re(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
