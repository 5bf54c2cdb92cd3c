package com.google.android.gms.internal.ads;

/**
 * Stand-in for a shortened Play-services-ads name: the load error info handed to
 * app.hls.PlaylistErrorListener; no member of it is called.
 */
public final class i2 {
}
