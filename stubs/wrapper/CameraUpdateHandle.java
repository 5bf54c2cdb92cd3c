// Stand-in for Play services' IObjectWrapper (the dynamic-module SDK is not used here): an object
// handed across the map binder calls (a camera update, a marker image, a snapshot).
package wrapper;

import android.os.IInterface;

public interface CameraUpdateHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
