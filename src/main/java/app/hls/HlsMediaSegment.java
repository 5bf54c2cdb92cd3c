/*
 * Adds nothing to HlsSegment; the separate type lets code tell full segments from parts.
 */
package app.hls;

/** A whole segment of a media playlist (HlsMediaPlaylist.segments). */
public final class HlsMediaSegment extends HlsSegment {
    public HlsMediaSegment(long durationUs, long relativeStartTimeUs) {
        super(durationUs, relativeStartTimeUs);
    }
}
