// Stand-in for the measurement service's consent settings parcel.
package com.google.android.gms.measurement.internal;

public class zzaj {
}
