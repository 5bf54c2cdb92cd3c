/*
 * Constants fixed at class load. corePoolSize follows the processor count but never drops below 2:
 * one processor gives 2, eight give 8.
 */
package app.dispatch;

import java.util.concurrent.TimeUnit;

/**
 * Settings of the coroutine scheduler (DefaultDispatcher, LimitedDispatcher): pool sizes,
 * how long an idle worker stays, the threads' name prefix, and the task contexts. A task context's
 * value is its mode: 0 for CPU work, 1 for work that may block.
 */
public final class SchedulerSettings {
    private SchedulerSettings() {
    }

    public static final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    /** The most threads the scheduler may run, blocking work included. */
    public static final int maxPoolSize = 2097150;
    /** In nanoseconds. */
    public static final long keepAliveTime = TimeUnit.SECONDS.toNanos(60);
    public static final String schedulerName = "DefaultDispatcher";
    /**
     * Shared context instances; dispatch reads only their value, so value 1 alone sends a task to
     * the blocking pool.
     */
    public static final GradientEvaluator nonBlockingContext = new GradientEvaluator(0, 0);
    public static final GradientEvaluator blockingContext = new GradientEvaluator(1, 0);
}
