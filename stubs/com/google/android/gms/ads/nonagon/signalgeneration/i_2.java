package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.ml0;

/** Stand-in for the ads SDK's signal generator: y is its queue of signal futures. */
public class i_2 {
    public final ml0 y = new ml0();
}
