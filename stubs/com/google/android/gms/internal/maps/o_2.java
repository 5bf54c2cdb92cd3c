// Stand-in for the proxy of the maps bitmap-descriptor factory. Code 1 takes a drawable resource
// id and answers an object wrapper for the icon.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import com.google.android.gms.internal.ads.xa;

public class o_2 extends xa implements q_2 {
    public o_2(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
