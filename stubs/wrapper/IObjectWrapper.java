// Stand-in for Play services' object wrapper interface (IObjectWrapper): an object handed across
// a binder call. Here only in-process wrappers exist (wrapper.ObjectWrapper).
package wrapper;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
