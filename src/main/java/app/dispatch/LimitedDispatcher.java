/*
 * Dispatcher with no scheduler of its own: it hands each task to the scheduler of
 * DefaultDispatcher.DEFAULT together with SchedulerSettings.blockingContext, passing true as the
 * last argument only for yield dispatches.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LimitedDispatcher extends CoroutineDispatcher {
    public static final LimitedDispatcher INSTANCE = new LimitedDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        DispatcherBase dispatcher = DefaultDispatcher.DEFAULT;
        GradientEvaluator taskContext = SchedulerSettings.blockingContext;
        dispatcher.scheduler.dispatch(runnable, taskContext, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        DispatcherBase dispatcher = DefaultDispatcher.DEFAULT;
        GradientEvaluator taskContext = SchedulerSettings.blockingContext;
        dispatcher.scheduler.dispatch(runnable, taskContext, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        kotlinx.coroutines.internal.a_2.c(parallelism);
        // Unlike DefaultDispatcher, the cut-off is maxPoolSize: limits at or above it return this
        // dispatcher, and smaller ones go to the superclass.
        if (parallelism >= SchedulerSettings.maxPoolSize) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }
}
