// Stand-in for the maps bitmap-descriptor factory interface (its proxy is o_2).
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface q_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";
}
