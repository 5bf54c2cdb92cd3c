package com.google.android.exoplayer2;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.video.VideoSize;

/**
 * Stand-in for the shortened name of ExoPlayerImpl, with the state app.tasks.DispatchRunnable
 * reads and writes when it applies a playback-info update (branch 12), a video size (21) or a new
 * video surface (25). Listener events go to F, analytics events to L.
 */
public class e0_2 {
    /** Listeners by event: e sends event to every listener, flagged with the event id. */
    public static class ListenerSet {
        public final List<Object[]> sent = new ArrayList<>();

        public void e(int eventFlag, Object event) {
            // Only records the event, and no listener is called, unlike the player's listener set.
            sent.add(new Object[]{eventFlag, event});
        }
    }

    /** Analytics: builds an event time and sends an event with its id. */
    public static class AnalyticsCollector {
        public final List<Object[]> sent = new ArrayList<>();

        public Object createEventTime() {
            return android.os.SystemClock.elapsedRealtime();
        }

        public void sendEvent(Object eventTime, int eventId, Object event) {
            sent.add(new Object[]{eventTime, eventId, event});
        }
    }

    public int a0;
    public int b0;
    public boolean c0;
    public int d0;
    public v1_2 A0;
    public int B0;
    public long C0;
    public final List<Object> I = new ArrayList<>();
    public final q2_2.Period H = new q2_2.Period();
    public VideoSize y0;
    public final ListenerSet F = new ListenerSet();
    public final AnalyticsCollector L = new AnalyticsCollector();
    public Surface videoOutput;

    public e0_2(v1_2 playbackInfo) {
        this.A0 = playbackInfo;
    }

    /** Makes the update the current playback info (the reasons and positions travel with it). */
    public void k0(v1_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                   boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityPositionUs,
                   int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        // Only stores the new info, while the player also compares it with the old one and sends
        // the matching listener events.
        this.A0 = playbackInfo;
    }

    /** Sets the surface video is drawn on. */
    public void f0(Surface surface) {
        // Only keeps the surface, while the player also hands it to its video renderers.
        this.videoOutput = surface;
    }
}
