// Stand-in for Play services maps' IGoogleMapDelegate proxy (the maps SDK is not used here): the
// app's MapDelegate sends its calls through it to the stand-in map (MapRenderer) by code.
package mapinternal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.xa;

public final class MapDelegateStub extends xa {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public MapDelegateStub(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
