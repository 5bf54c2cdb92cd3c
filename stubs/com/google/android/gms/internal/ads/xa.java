// Stand-in for Play services' binder proxy base (shared by the ads and maps proxies): builds the
// request parcel with the interface token and sends it to the remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class xa implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    /** The merged class's kind; it does not change the calls. */
    public final int kind;

    public xa(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel holding the interface token. */
    public final Parcel z1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the request under code and returns the reply after reading its exception header (a
     * remote exception is thrown here). The request is recycled; the caller recycles the reply.
     */
    public final Parcel H0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends the request under code and drops the reply after reading its exception header. */
    public final void z3(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** z1 under the other shortened name the first commit calls it by. */
    public final Parcel U() {
        return z1();
    }

    /** H0 under the other shortened name the first commit calls it by. */
    public final Parcel G2(Parcel data, int code) throws RemoteException {
        return H0(data, code);
    }
}
