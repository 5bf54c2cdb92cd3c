package com.google.android.gms.internal.ads;

/** Stand-in for a shortened Play-services-ads callback: takes one value (app.dispatch.GradientEvaluator). */
public interface z80 {
    void zza(Object value);
}
