/*
 * Two immutable longs set by the constructor; start plus duration gives where the stretch ends,
 * e.g. 4000000 + 2000000 = 6000000.
 */
package app.hls;

/** A stretch of a media playlist: where it starts relative to the playlist, and how long it is. */
public class HlsSegment {
    public final long durationUs;
    public final long relativeStartTimeUs;

    public HlsSegment(long durationUs, long relativeStartTimeUs) {
        this.durationUs = durationUs;
        this.relativeStartTimeUs = relativeStartTimeUs;
    }
}
