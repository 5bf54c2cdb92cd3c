// Stand-in for the measurement service's user attribute parcel.
package com.google.android.gms.measurement.internal;

public class zzno {
}
