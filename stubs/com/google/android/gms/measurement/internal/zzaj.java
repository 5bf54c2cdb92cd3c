package com.google.android.gms.measurement.internal;

/** Stand-in for a measurement parcel type that the service interface passes (no member is read). */
public final class zzaj {
}
