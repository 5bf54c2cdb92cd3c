/*
 * Fields only; ExoPlayer's reference also acquires and releases sessions.
 */
package drmsession;

/** Stand-in for ExoPlayer's PreacquiredSessionReference. */
public final class PreacquiredSession {
    public final DrmSessionManager manager;
    public final Object eventDispatcher;
    public Object session;
    public boolean released;

    public PreacquiredSession(DrmSessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
