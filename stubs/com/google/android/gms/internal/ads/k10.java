package com.google.android.gms.internal.ads;

/** Stand-in for a shortened Play-services-ads callback: takes one value (app.dispatch.GradientEvaluator). */
public interface k10 {
    void zza(Object value);
}
