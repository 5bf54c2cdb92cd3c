package com.google.android.gms.measurement.internal;

/** Stand-in for a measurement user attribute: its name and value (zza). */
public final class zzno {
    public final String name;
    public final Object value;

    public zzno(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object zza() {
        return value;
    }
}
