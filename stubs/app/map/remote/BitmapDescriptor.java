// Stand-in for the maps object-wrapper holder that serves as both a marker image and a camera
// update: a is the wrapper, kind tells which (1 is an image). As an image it is the maps
// BitmapDescriptor of the object the wrapper holds.
package app.map.remote;

import wrapper.IObjectWrapper;
import wrapper.HandleUtils;

public class BitmapDescriptor extends com.google.android.gms.maps.model.BitmapDescriptor {
    public final IObjectWrapper a;
    public final int kind;

    public BitmapDescriptor(IObjectWrapper a, int kind) {
        super(HandleUtils.unwrap(a));
        this.a = a;
        this.kind = kind;
    }
}
