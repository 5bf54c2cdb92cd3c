// Stand-in for Play services' object wrapper: a binder holding one object of this process.
package wrapper;

import android.os.Binder;
import android.os.IBinder;

public class ObjectWrapper extends Binder implements IObjectWrapper {
    final Object wrapped;

    protected ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /** The wrapper a binder read from a parcel stands for (HandleUtils.fromBinder). */
    public static IObjectWrapper unwrap(IBinder binder) {
        return HandleUtils.fromBinder(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
