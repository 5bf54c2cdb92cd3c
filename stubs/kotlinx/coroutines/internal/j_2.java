package kotlinx.coroutines.internal;

/**
 * Stand-in for the shortened name of kotlinx-coroutines' lock-free task queue with many consumers,
 * as app.dispatch.DispatcherWorker extends it.
 */
public class j_2 extends LockFreeTaskQueue<Object> {
    public j_2() {
        super(false);
    }
}
