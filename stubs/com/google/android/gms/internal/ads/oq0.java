package com.google.android.gms.internal.ads;

/** Stand-in for a shortened Play-services-ads supplier: gives one value (app.dispatch.GradientEvaluator). */
public interface oq0 {
    Object zza();
}
