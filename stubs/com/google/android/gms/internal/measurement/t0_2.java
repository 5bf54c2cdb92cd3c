package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for measurement's remote event listener: O2 hands it one event. */
public interface t0_2 {
    void O2(long timestamp, Bundle params, String origin, String name) throws RemoteException;
}
