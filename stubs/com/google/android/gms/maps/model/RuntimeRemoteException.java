// Stand-in for Play services maps' RuntimeRemoteException (the maps SDK is not used here): a
// RemoteException from a map call, rethrown unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
