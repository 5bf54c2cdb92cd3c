// Stand-in for Play services maps' BitmapDescriptor (the maps SDK is not used here): a marker image,
// held as a wrapped Bitmap like the app's own app.map.remote.BitmapDescriptor.
package com.google.android.gms.maps.model;

import wrapper.CameraUpdateHandle;

public final class BitmapDescriptor extends app.map.remote.BitmapDescriptor {
    public BitmapDescriptor(CameraUpdateHandle image) {
        super(image, 1);
    }
}
