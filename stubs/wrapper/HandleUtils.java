// Stand-in for Play services' IObjectWrapper helpers (the dynamic-module SDK is not used here):
// fromBinder is IObjectWrapper.Stub.asInterface, unwrap gives the wrapped object back.
package wrapper;

import android.os.IBinder;

public final class HandleUtils {
    private HandleUtils() {}

    public static CameraUpdateHandle fromBinder(IBinder binder) {
        return ObjectWrapper.unwrap(binder);
    }

    public static Object unwrap(CameraUpdateHandle handle) {
        return ObjectWrapper.value(handle);
    }
}
