// Stand-in for Play services maps' IBitmapDescriptorFactoryDelegate (the maps SDK is not used here):
// code 1 turns a resource id into a wrapped Bitmap.
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface q_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";
}
