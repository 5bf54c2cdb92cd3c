// Stand-in for the measurement SDK's event handler proxy (a binder callback told of each event).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface t0_2 extends IInterface {
    void O2(long timestamp, Bundle params, String origin, String name) throws RemoteException;
}
