package kotlinx.coroutines;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stand-in for the shortened name of kotlinx-coroutines' ExecutorCoroutineDispatcher as the
 * scheduler mirror (app.dispatch.DispatcherBase) extends it: its Executor view runs each block
 * through the subclass's dispatch.
 */
public abstract class s0_2 extends ExecutorCoroutineDispatcher {
    /**
     * kotlinx leaves this Executor abstract; here it forwards each block to dispatch with an empty
     * context.
     */
    private final Executor executor = block -> dispatch(EmptyCoroutineContext.INSTANCE, block);

    @Override
    public Executor getExecutor() {
        return executor;
    }
}
