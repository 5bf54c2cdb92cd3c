// Stand-in for Play services' object wrapper helpers: a binder to its wrapper, a wrapper to the
// object it holds.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public final class HandleUtils {
    private HandleUtils() {}

    /** The wrapper behind the binder, or null for a null binder. */
    public static IObjectWrapper fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(IObjectWrapper.DESCRIPTOR);
        if (local instanceof IObjectWrapper) {
            return (IObjectWrapper) local;
        }
        // A binder from another process throws here, where IObjectWrapper.Stub.asInterface gives a
        // proxy for it.
        throw new IllegalArgumentException("not an object wrapper of this process: " + binder);
    }

    /** The object the wrapper holds, or null for a null wrapper. */
    public static Object unwrap(IObjectWrapper handle) {
        if (handle == null) {
            return null;
        }
        if (handle instanceof ObjectWrapper) {
            return ((ObjectWrapper) handle).wrapped;
        }
        throw new IllegalArgumentException("not an object wrapper of this process: " + handle);
    }
}
