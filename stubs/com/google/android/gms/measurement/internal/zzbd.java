// Stand-in for the measurement service's event parcel.
package com.google.android.gms.measurement.internal;

public class zzbd {
}
