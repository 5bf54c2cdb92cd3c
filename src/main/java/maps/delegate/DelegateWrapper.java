/*
 * Wraps a maps delegate so that equality and hash codes are decided by the remote side, not by
 * Java identity. Both equals and hashCode cast the delegate to
 * com.google.android.gms.internal.maps.b, make one call with a fixed call code, read a single int
 * from the reply and recycle it. A RemoteException becomes the unchecked RuntimeRemoteException.
 * The delegate must be a b instance, or either method throws ClassCastException.
 */
package maps.delegate;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.xa;
import com.google.android.gms.internal.maps.n_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public class DelegateWrapper {
    public final com.google.android.gms.internal.maps.d delegate;

    public DelegateWrapper(com.google.android.gms.internal.maps.d delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument also fails this instanceof test, so equals(null) returns false without
        // any remote call.
        if (!(obj instanceof DelegateWrapper)) {
            return false;
        }
        try {
            com.google.android.gms.internal.maps.d thisDelegate = this.delegate;
            com.google.android.gms.internal.maps.d otherDelegate = ((DelegateWrapper) obj).delegate;
            xa proxy = (com.google.android.gms.internal.maps.b) thisDelegate;
            Parcel data = proxy.z1();
            // The other wrapper's delegate is passed to n_2.d together with the request parcel
            // before the call with code 16.
            n_2.d(data, otherDelegate);
            Parcel reply = proxy.H0(data, 16);
            // A non-zero reply int means equal. For example, 1 gives true and 0 gives false.
            boolean equal = reply.readInt() != 0;
            reply.recycle();
            return equal;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            xa proxy = (com.google.android.gms.internal.maps.b) this.delegate;
            Parcel reply = proxy.H0(proxy.z1(), 17);
            int readInt = reply.readInt();
            // The reply is recycled only after its int has been read, because reading a recycled
            // parcel is invalid.
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
