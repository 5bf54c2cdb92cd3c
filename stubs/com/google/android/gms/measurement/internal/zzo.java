// Stand-in for the measurement service's app metadata parcel.
package com.google.android.gms.measurement.internal;

public class zzo {
}
