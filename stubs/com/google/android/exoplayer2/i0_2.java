package com.google.android.exoplayer2;

/**
 * Stand-in for the shortened name of ExoPlayer's PlaybackInfoUpdate: acks b, whether a position
 * discontinuity came (c) and its reason d, whether a play-when-ready reason came (e) and the
 * reason f, and the playback info g.
 */
public final class i0_2 {
    public int b;
    public boolean c;
    public int d;
    public boolean e;
    public int f;
    public Object g;

    public i0_2(Object playbackInfo) {
        this.g = playbackInfo;
    }
}
