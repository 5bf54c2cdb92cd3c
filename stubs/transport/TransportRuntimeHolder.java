package transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

/** Stand-in for datatransport's TransportRuntime singleton: its uploader. */
public final class TransportRuntimeHolder {
    private static final TransportRuntimeHolder INSTANCE = new TransportRuntimeHolder();

    public final Uploader uploader = new Uploader();

    /**
     * Always returns the one holder, where TransportRuntime.getInstance throws until initialize
     * has run.
     */
    public static TransportRuntimeHolder getInstance() {
        return INSTANCE;
    }
}
