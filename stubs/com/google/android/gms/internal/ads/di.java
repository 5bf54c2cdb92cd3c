// Stand-in for the ads SDK's dynamic banner creator; with no ads service here it builds empty ad
// managers.
package com.google.android.gms.internal.ads;

import android.content.Context;
import ads.client.EmptyAdManager;
import com.google.android.gms.ads.internal.client.zzq;

public class di {
    /**
     * All five arguments are ignored in this stub, and each call returns a new EmptyAdManager
     * instead of loading an ad manager from the ads service.
     */
    public Object h(Context context, zzq adSize, String adUnitId, xk adapterCreator, int kind) {
        return new EmptyAdManager();
    }
}
