// Stand-in for the coroutine a scope runs in, as the completion of that scope's block: it takes
// its final state once. A kotlinx.coroutines.q_2 state is a failure.
package kotlinx.coroutines.internal;

public class q_2 {
    private static final Object ACTIVE = new Object();
    private Object state = ACTIVE;

    /** Completes with the proposed state and returns the final state; a second completion fails. */
    public synchronized Object O(Object proposed) {
        if (state != ACTIVE) {
            throw new IllegalStateException("already complete, but completed again with " + proposed);
        }
        // This stub never waits for children, so it never returns the waiting-for-children marker
        // that the kotlinx coroutine can return while child jobs still run.
        state = proposed;
        return proposed;
    }
}
