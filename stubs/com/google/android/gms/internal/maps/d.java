// Stand-in for Play services maps' IMarkerDelegate (the maps SDK is not used here): one marker on the
// map, reached through binder calls (1 remove, 4 position, 16 equals, 17 hash code).
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface d extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
}
