package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for measurement's bundle receiver binder interface: Y takes the result. */
public interface s0_2 {
    void Y(Bundle result) throws RemoteException;
}
