// Stand-in for Play services maps' CameraUpdateFactory (the maps SDK is not used here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.MapRenderer;
import com.google.android.gms.maps.model.LatLng;

import wrapper.ObjectWrapper;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) throw new NullPointerException("latLng must not be null");
        return new CameraUpdate(ObjectWrapper.wrap(new MapRenderer.Move(latLng, zoom)));
    }
}
