// Stand-in for the measurement service's conditional user property parcel.
package com.google.android.gms.measurement.internal;

public class zzae {
}
