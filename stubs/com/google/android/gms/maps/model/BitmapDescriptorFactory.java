// Stand-in for Play services maps' BitmapDescriptorFactory (the maps SDK is not used here): marker
// images from resources, through the app's MapsReflection.fromResourceId (the same function).
package com.google.android.gms.maps.model;

import app.maps.MapsReflection;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    /**
     * Returns the app's BitmapDescriptor type, not this package's.
     */
    public static app.map.remote.BitmapDescriptor fromResource(int resourceId) {
        return MapsReflection.INSTANCE.fromResourceId(resourceId);
    }
}
