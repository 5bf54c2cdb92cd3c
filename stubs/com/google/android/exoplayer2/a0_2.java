package com.google.android.exoplayer2;

import com.google.android.exoplayer2.video.VideoSize;

/** Stand-in for the shortened name of the "video size changed" listener event of ExoPlayer. */
public final class a0_2 {
    public final VideoSize videoSize;

    public a0_2(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
