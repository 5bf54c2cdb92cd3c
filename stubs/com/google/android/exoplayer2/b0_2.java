package com.google.android.exoplayer2;

/** Stand-in for the shortened name of ExoPlayer's component listener: c is its player. */
public final class b0_2 {
    public final e0_2 c;

    public b0_2(e0_2 player) {
        this.c = player;
    }
}
