package com.google.android.gms.measurement.internal;

/** Stand-in for a consent setting's state. */
public enum zzim {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
