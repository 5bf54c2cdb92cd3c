package app.map.remote;

import wrapper.CameraUpdateHandle;

/** The same wrapped object as BitmapDescriptor, under the name the parcel creator uses. */
public final class WrappedHandle extends BitmapDescriptor {
    public WrappedHandle(CameraUpdateHandle handle, int kind) {
        super(handle, kind);
    }
}
