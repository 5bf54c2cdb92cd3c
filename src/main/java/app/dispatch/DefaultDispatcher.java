/*
 * Shared default dispatcher that runs every task on the scheduler its base class builds from the
 * SchedulerSettings pool values; DEFAULT is the instance LimitedDispatcher also sends work to,
 * close always throws, and toString names it Dispatchers.Default.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher(SchedulerSettings.corePoolSize,
            SchedulerSettings.maxPoolSize, SchedulerSettings.keepAliveTime, SchedulerSettings.schedulerName);

    public DefaultDispatcher(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName) {
        super(corePoolSize, maxPoolSize, keepAliveTime, schedulerName);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        kotlinx.coroutines.internal.a_2.c(parallelism);
        // A limit of at least the core pool size returns this dispatcher itself; only smaller
        // limits go to the superclass.
        if (parallelism >= SchedulerSettings.corePoolSize) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
