package extractor;

/** Stand-in for ExoPlayer's SeekMap: the media's duration and whether it can seek. */
public interface SeekIndex {
    long durationUs();

    boolean isSeekable();
}
