package com.google.android.exoplayer2;

/** Stand-in for the shortened name of ExoPlayer's media-source holder: b is its timeline. */
public final class d0_2 {
    public q2_2 b;
}
