// Stand-in for Play services maps' IBitmapDescriptorFactoryDelegate proxy (the maps SDK is not used
// here); MapsInitializer puts one in MapsReflection.bitmapDescriptorFactory.
package com.google.android.gms.internal.maps;

import android.os.IBinder;

import com.google.android.gms.internal.ads.xa;

public final class o_2 extends xa implements q_2 {
    public o_2(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
