package drmsession;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import com.google.android.exoplayer2.o0_2;

/**
 * Stand-in for ExoPlayer's DefaultDrmSessionManager, with what DispatchRunnable's preacquire step
 * uses: the prepare count H, the playback looper L, b to acquire a session, and the preacquired
 * references F.
 */
public class DrmSessionManager {
    public int H;
    public Looper L;
    public final Set<PreacquiredSession> F = new HashSet<>();

    /** A session for the format; there is no DRM here, so a format needs none. */
    public Object b(Looper looper, Object eventDispatcher, o0_2 format, boolean shouldReportAcquire) {
        // Always null; ExoPlayer returns sessions for formats with DRM data.
        return null;
    }
}
