/*
 * asBinder returns the object itself, so it can be passed as an IInterface; onTransact is not
 * overridden, so Binder's default handling answers incoming calls.
 */
package app.map.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder sent for a map listener, named after the remote listener interface. It is not given
 * the listener, so the map has nothing to call on it.
 */
public class ListenerStub extends Binder implements IInterface {
    public final String descriptor;
    public final int kind;

    public ListenerStub(String descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
