/*
 * Same fields as HlsSegment; only the type marks it as a part, not a full segment.
 */
package app.hls;

/** A part of a segment still being written (HlsMediaPlaylist.trailingParts). */
public final class HlsPartialSegment extends HlsSegment {
    public HlsPartialSegment(long durationUs, long relativeStartTimeUs) {
        super(durationUs, relativeStartTimeUs);
    }
}
