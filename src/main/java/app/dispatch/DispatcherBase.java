package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.s0_2;

/**
 * Base for dispatchers that send every task to their own CoroutineScheduler, built from the given
 * pool settings.
 */
public abstract class DispatcherBase extends s0_2 {
    public final CoroutineScheduler scheduler;

    public DispatcherBase(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName) {
        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, keepAliveTime, schedulerName);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler.dispatchWithDefaults(this.scheduler, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        // Differs from dispatch only in the flag, true here, and the last argument, 2 instead of
        // 6.
        CoroutineScheduler.dispatchWithDefaults(this.scheduler, runnable, true, 2);
    }
}
