package com.google.android.gms.internal.ads;

/** Stand-in for a shortened Play-services-ads type that app.dispatch.GradientEvaluator only receives. */
public final class f91 {
}
