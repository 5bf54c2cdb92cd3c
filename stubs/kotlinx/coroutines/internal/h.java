package kotlinx.coroutines.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.tasks.TaskRunnable;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in for kotlinx-coroutines' LimitedDispatcher: runs at most parallelism blocks at once on
 * dispatcher c. Each worker is a TaskRunnable of kind 10 that takes queued blocks (d) until none
 * is left.
 */
public final class h extends CoroutineDispatcher {
    public final CoroutineDispatcher c;
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final Object workerLock = new Object();
    private int runningWorkers;

    public h(CoroutineDispatcher dispatcher, int parallelism) {
        this.c = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        synchronized (workerLock) {
            if (runningWorkers >= parallelism) {
                return;
            }
            runningWorkers++;
        }
        Runnable task = d();
        if (task != null) {
            c.dispatch(this, new TaskRunnable(10, task, this));
        }
    }

    /** The next queued block, or null after giving up this worker's slot when none is left. */
    public Runnable d() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (workerLock) {
                runningWorkers--;
                if (queue.isEmpty()) {
                    return null;
                }
                runningWorkers++;
            }
        }
    }
}
