// Stand-in for Play services maps' IMarkerDelegate.Stub.asInterface (the maps SDK is not used here).
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

public final class c_2 {
    private c_2() {}

    public static d o3(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(d.DESCRIPTOR);
        return local instanceof d ? (d) local : new b(binder);
    }
}
