// Stand-in for Play services maps' IMarkerDelegate proxy (the maps SDK is not used here).
package com.google.android.gms.internal.maps;

import android.os.IBinder;

import com.google.android.gms.internal.ads.xa;

public final class b extends xa implements d {
    public b(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
