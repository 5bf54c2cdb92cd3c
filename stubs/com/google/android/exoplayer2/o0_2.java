package com.google.android.exoplayer2;

/**
 * Stand-in for the shortened name of ExoPlayer's media Format, as the HLS playlist mirror
 * (app.hls) and DispatchRunnable pass it around; no member of it is called.
 */
public final class o0_2 {
}
