package source;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * Stand-in for ExoPlayer's ProgressiveMediaPeriod, with the state DispatchRunnable branch 26 sets
 * when the extractor gives its seek map.
 */
public class ProgressivePeriod {
    /** Told the source's duration and whether it can seek. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final Listener listener;
    public Object icyHeaders;
    public SeekMap seekMap;
    public long durationUs;
    public boolean lengthKnown;
    public boolean unboundedDuration;
    public int dataType;
    public boolean released;
    public boolean prepared;

    public ProgressivePeriod(Listener listener) {
        this.listener = listener;
    }

    public void finishPreparation() {
        // This only sets the flag, while ExoPlayer's period also waits for track formats and then
        // calls onPrepared.
        prepared = true;
    }
}
