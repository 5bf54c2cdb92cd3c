package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for measurement's initialisation parameters: origin x and extras z. */
public final class zzdo {
    public final String x;
    public final Bundle z;

    public zzdo(String origin, Bundle extras) {
        this.x = origin;
        this.z = extras;
    }
}
