package com.google.android.gms.internal.ads;

/**
 * Stand-in for a shortened Play-services-ads listener that app.dispatch.GradientEvaluator tells an
 * int through one of three calls.
 */
public interface g91 {
    void j0(int value);

    void z(int value);

    void n(int value);
}
