package kotlinx.coroutines;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for the shortened name of kotlinx-coroutines' executor-backed dispatcher
 * (Executor.asCoroutineDispatcher()); it runs each block on the given Executor.
 */
public final class t0_2 extends ExecutorCoroutineDispatcher {
    private final Executor executor;

    public t0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // A rejected block throws to the caller here, while kotlinx cancels the job and reruns the
        // block on Dispatchers.IO.
        executor.execute(block);
    }

    @Override
    public void close() {
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        } else if (executor instanceof Closeable) {
            try {
                ((Closeable) executor).close();
            } catch (java.io.IOException ignored) {
                // Nothing to report: the dispatcher is closed either way.
            }
        }
    }

    @Override
    public String toString() {
        return executor.toString();
    }
}
