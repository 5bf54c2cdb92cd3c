package audio;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the static state of ExoPlayer's DefaultAudioSink that releases AudioTracks off the
 * playback thread: one executor, shared while releases are pending, guarded by releaseLock.
 */
public final class AudioOutput {
    private AudioOutput() {
    }

    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
