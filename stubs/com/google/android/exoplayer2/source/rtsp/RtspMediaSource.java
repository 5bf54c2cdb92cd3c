package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

/**
 * Stand-in for exoplayer-rtsp's RtspMediaSource (not served at 2.19.1): only its two exception
 * types, which the RTSP response handling of app.tasks.DispatchRunnable throws.
 */
public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    public static class RtspPlaybackException extends IOException {
        public RtspPlaybackException(String message) {
            super(message);
        }

        public RtspPlaybackException(Throwable cause) {
            super(cause);
        }
    }

    public static final class RtspUdpUnsupportedTransportException extends RtspPlaybackException {
        public RtspUdpUnsupportedTransportException(String message) {
            super(message);
        }
    }
}
