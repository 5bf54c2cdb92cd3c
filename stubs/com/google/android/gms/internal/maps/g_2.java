// Stand-in for the proxy of a remote maps tile provider.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import com.google.android.gms.internal.ads.xa;

public class g_2 extends xa implements i_2 {
    public g_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
