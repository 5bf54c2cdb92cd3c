// Stand-in: the maps object-wrapper holder under its other name (BitmapDescriptor does the work).
package app.map.remote;

import wrapper.IObjectWrapper;

public class WrappedHandle extends BitmapDescriptor {
    public WrappedHandle(IObjectWrapper a, int kind) {
        super(a, kind);
    }
}
