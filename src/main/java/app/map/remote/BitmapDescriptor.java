package app.map.remote;

import wrapper.CameraUpdateHandle;

/**
 * A wrapped object handed to the map: kind 1 is an image (a marker icon), kind 0 a camera update,
 * so MapDelegate.moveCamera and the marker icon fields both take it. Only a is sent across.
 */
public class BitmapDescriptor {
    public final CameraUpdateHandle a;
    public final int b;

    public BitmapDescriptor(CameraUpdateHandle handle, int kind) {
        this.a = handle;
        this.b = kind;
    }
}
