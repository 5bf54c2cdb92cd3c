/*
 * Immutable HLS media playlist. The constructor stores the parsed header values and copies
 * segments, trailing parts and rendition reports into Guava immutable collections. It then derives
 * durationUs and a clamped startOffsetUs from them. copy ignores the stream keys it is given and
 * returns the same instance.
 */
package app.hls;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.s2_2;

import java.util.List;
import java.util.Map;

public final class HlsMediaPlaylist extends HlsPlaylist {
    public final int mediaSequence;
    public final long partTargetDurationUs;
    public final boolean hasEndTag;
    public final boolean hasProgramDateTime;
    public final int version;
    public final long targetDurationUs;
    public final int discontinuityCount;
    public final long partHoldBackUs;
    public final long holdBackUs;


    public final boolean hasIndependentSegments;
    public final boolean hasPlaylistType;
    public final DrmInitData drmInitData;
    public final ImmutableList trailingParts;


    public final ImmutableList segments;
    public final ImmutableMap renditionReports;
    public final long durationUs;
    public final long startOffsetUs;
    public final boolean hasStartOffset;
    public final ServerControl serverControl;

    public HlsMediaPlaylist(int mediaSequence, String baseUri, List tags, long startOffsetUs, boolean hasEndTag,
                            long partTargetDurationUs, boolean hasProgramDateTime, int version, long targetDurationUs,
                            int discontinuityCount, long partHoldBackUs, long holdBackUs, boolean isLive,
                            boolean hasIndependentSegments, boolean hasPlaylistType, DrmInitData drmInitData, List trailingParts,
                            List segments, ServerControl serverControl, Map renditionReports) {
        super(baseUri, isLive, tags);
        this.mediaSequence = mediaSequence;
        this.partTargetDurationUs = partTargetDurationUs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.discontinuityCount = discontinuityCount;
        this.partHoldBackUs = partHoldBackUs;
        this.holdBackUs = holdBackUs;
        this.hasIndependentSegments = hasIndependentSegments;
        this.hasPlaylistType = hasPlaylistType;
        this.drmInitData = drmInitData;
        // Guava's copyOf methods reject null elements, keys and values, so none of these inputs
        // may contain nulls.
        this.trailingParts = ImmutableList.copyOf(trailingParts);
        this.segments = ImmutableList.copyOf(segments);
        this.renditionReports = ImmutableMap.copyOf(renditionReports);
        // The playlist ends where its last entry ends.
        if (!segments.isEmpty()) {
            // Segments take precedence over trailing parts; duration is the chosen entry's
            // relativeStartTimeUs plus its durationUs, e.g. 20000000 + 6000000 = 26000000
            // microseconds.
            HlsSegment segment = (HlsMediaSegment) s2_2.p(segments);
            this.durationUs = segment.relativeStartTimeUs + segment.durationUs;
        } else if (!trailingParts.isEmpty()) {
            HlsSegment segment = (HlsPartialSegment) s2_2.p(trailingParts);
            this.durationUs = segment.relativeStartTimeUs + segment.durationUs;
        } else {
            // With neither segments nor parts the duration is 0, which also forces any set start
            // offset to 0 below.
            this.durationUs = 0;
        }
        // A negative offset counts back from the end of the playlist.
        this.startOffsetUs = startOffsetUs != -9223372036854775807L ? startOffsetUs >= 0 ? Math.min(durationUs, startOffsetUs) : Math.max(0, durationUs + startOffsetUs) : -9223372036854775807L;
        // Tested on the raw argument, so a negative offset or the unset marker gives false even
        // when the clamped value is positive.
        this.hasStartOffset = startOffsetUs >= 0;
        this.serverControl = serverControl;
    }

    @Override
    public final Object copy(List list) {
        // No stream-key filtering is applied to a media playlist; the same instance is returned.
        return this;
    }
}
