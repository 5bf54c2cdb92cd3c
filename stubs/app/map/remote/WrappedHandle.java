// Stand-in: the maps object-wrapper holder under its other name (BitmapDescriptor does the work).
package app.map.remote;

import wrapper.CameraUpdateHandle;

public class WrappedHandle extends BitmapDescriptor {
    public WrappedHandle(CameraUpdateHandle a, int kind) {
        super(a, kind);
    }
}
