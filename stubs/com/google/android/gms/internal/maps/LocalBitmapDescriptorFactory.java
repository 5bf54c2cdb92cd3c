// Stand-in for the maps module's bitmap-descriptor factory (no Play services here): it runs in
// this process. Code 1 (from a resource) answers a wrapper of the resource id, which the icon's
// BitmapDescriptor then holds.
package com.google.android.gms.internal.maps;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import wrapper.ObjectWrapper;

public final class LocalBitmapDescriptorFactory extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only the from-resource call is served; every other code falls to Binder, unlike the maps
        // factory, which also builds icons from assets, files, bitmaps and default markers.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(q_2.DESCRIPTOR);
        int resourceId = data.readInt();
        reply.writeNoException();
        reply.writeStrongBinder(ObjectWrapper.wrap(resourceId));
        return true;
    }
}
