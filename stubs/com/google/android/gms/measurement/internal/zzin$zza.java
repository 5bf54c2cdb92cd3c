package com.google.android.gms.measurement.internal;

/**
 * Stand-in for measurement's consent types. The first commit names the nested type by its binary
 * name, zzin$zza; as no zzin exists here, it is a top-level type of that name.
 */
public enum zzin$zza {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
