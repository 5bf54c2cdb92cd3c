// Stand-in for Play services maps' CameraUpdate (the maps SDK is not used here): a wrapped camera
// move, the same holder as the app's app.map.remote.BitmapDescriptor (kind 0).
package com.google.android.gms.maps;

import wrapper.IObjectWrapper;

public final class CameraUpdate extends app.map.remote.BitmapDescriptor {
    public CameraUpdate(IObjectWrapper handle) {
        super(handle, 0);
    }
}
