// Stand-in for Play services' ObjectWrapper (the dynamic-module SDK is not used here): wraps an
// object in a binder; unwrap(IBinder) is IObjectWrapper.Stub.asInterface, value(handle) gives the
// object back.
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper extends Binder implements CameraUpdateHandle {
    private final Object value;

    private ObjectWrapper(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    public static CameraUpdateHandle wrap(Object value) {
        return new ObjectWrapper(value);
    }

    public static CameraUpdateHandle unwrap(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof CameraUpdateHandle) return (CameraUpdateHandle) local;
        throw new IllegalStateException("Only in-process object wrappers are supported here");
    }

    /** The wrapped object, or null for a null or foreign handle. */
    public static Object value(CameraUpdateHandle handle) {
        return handle instanceof ObjectWrapper ? ((ObjectWrapper) handle).value : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
