package com.google.android.gms.internal.measurement;

import android.os.IInterface;

/** Stand-in for the Install Referrer service binder interface. */
public interface i0_2 extends IInterface {
}
