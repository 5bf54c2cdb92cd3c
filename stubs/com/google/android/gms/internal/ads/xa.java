// Stand-in for Play services' shared binder proxy base (BaseProxy; R8 put it in the ads package and
// the maps proxies extend it): z1 starts a request with the interface token, H0 sends it and returns
// the reply, z3 sends it and drops the reply. A remote exception in the reply is rethrown.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class xa implements IInterface {
    public final IBinder a;
    public final String b;

    public xa(IBinder remote, String descriptor, int unused) {
        this.a = remote;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    /** obtainAndWriteInterfaceToken. */
    public final Parcel z1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    /** transactAndReadException: the reply is the caller's to recycle. */
    public final Parcel H0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** transactAndReadExceptionReturnVoid. */
    public final void z3(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
