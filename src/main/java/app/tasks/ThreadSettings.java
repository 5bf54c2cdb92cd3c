/*
 * An immutable pair fixed at construction: a thread priority and an optional StrictMode policy.
 */
package app.tasks;

import android.os.StrictMode;

/** How a pool thread is set up before it runs (DispatchRunnable branch 0). */
public final class ThreadSettings {
    /**
     * Plain int; no range is checked here.
     */
    public final int priority;
    /** Applied to the thread when set; null keeps the thread's policy. */
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
