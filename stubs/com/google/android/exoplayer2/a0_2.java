package com.google.android.exoplayer2;

import video.VideoDimensions;

/** Stand-in for the shortened name of the "video size changed" listener event of ExoPlayer. */
public final class a0_2 {
    public final VideoDimensions videoSize;

    public a0_2(VideoDimensions videoSize) {
        this.videoSize = videoSize;
    }
}
