package rtsp;

import com.google.android.exoplayer2.C;

/** Stand-in for exoplayer-rtsp's RtspSessionTiming: the "npt=start-end" range of a PLAY. */
public final class PlaybackRange {
    public static final PlaybackRange DEFAULT = new PlaybackRange(0, C.TIME_UNSET);

    public final long startTimeMs;
    public final long stopTimeMs;

    public PlaybackRange(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    /** Reads "npt=10.5-20" (seconds); "now" and an open end are allowed. */
    public static PlaybackRange parse(String value) {
        String range = value.trim();
        if (!range.startsWith("npt=")) {
            // This stub throws IllegalArgumentException, while exoplayer-rtsp's timing parser
            // throws ParserException for a malformed range.
            throw new IllegalArgumentException("Invalid range " + value);
        }
        String[] parts = range.substring(4).split("-", 2);
        long start = parts[0].equals("now") || parts[0].isEmpty() ? 0 : (long) (Double.parseDouble(parts[0]) * 1000);
        long stop = parts.length < 2 || parts[1].isEmpty() ? C.TIME_UNSET : (long) (Double.parseDouble(parts[1]) * 1000);
        return new PlaybackRange(start, stop);
    }
}
