/*
 * Builds two ThreadPoolExecutors from one set of sizes and one daemon thread factory, and routes
 * each task to one of them. dispatch stamps the task with its submission time and context, then
 * picks the pool by the context's mode; dispatchWithDefaults supplies the CPU context. One name
 * counter serves both pools, so all workers are numbered in one sequence.
 */
package app.dispatch;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The worker pool of the dispatchers (DispatcherBase.scheduler). CPU tasks share corePoolSize
 * threads; tasks whose context has mode 1 (may block) get threads of their own, up to
 * maxPoolSize, so they cannot starve the CPU ones. Idle threads end after keepAliveTime ns.
 */
public final class CoroutineScheduler {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long keepAliveTime;
    public final String schedulerName;
    private final ThreadPoolExecutor cpuWorkers;
    private final ThreadPoolExecutor blockingWorkers;

    public CoroutineScheduler(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName) {
        // Rejects a core size below 1 or a maximum below the core; equal sizes are allowed.
        if (corePoolSize < 1 || maxPoolSize < corePoolSize) {
            throw new IllegalArgumentException("Bad pool sizes " + corePoolSize + ", " + maxPoolSize);
        }
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.schedulerName = schedulerName;
        ThreadFactory threads = new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, schedulerName + "-worker-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
        // Core and maximum are both corePoolSize: with an unbounded queue the executor never grows
        // past its core, so extra CPU tasks wait in line.
        cpuWorkers = new ThreadPoolExecutor(corePoolSize, corePoolSize, keepAliveTime, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), threads);
        // Core threads also end after keepAliveTime idle, so an unused scheduler holds no threads.
        cpuWorkers.allowCoreThreadTimeOut(true);
        // A SynchronousQueue holds nothing, so execute throws RejectedExecutionException when no
        // blocking thread is free and none can be added. The size is at least 1: core 8 and max 8
        // give max(1, 0) = 1.
        blockingWorkers = new ThreadPoolExecutor(0, Math.max(1, maxPoolSize - corePoolSize), keepAliveTime,
                TimeUnit.NANOSECONDS, new SynchronousQueue<>(), threads);
    }

    /**
     * dispatch with its defaults filled in as mask says: bit 2 gives the CPU context (always, as no
     * context is passed), bit 4 resets tailDispatch to false.
     */
    public static void dispatchWithDefaults(CoroutineScheduler scheduler, Runnable block, boolean tailDispatch, int mask) {
        // Only bit 4 is tested: mask 6 clears tailDispatch, mask 2 keeps the passed value.
        if ((mask & 4) != 0) {
            tailDispatch = false;
        }
        scheduler.dispatch(block, SchedulerSettings.nonBlockingContext, tailDispatch);
    }

    /**
     * Runs block on a worker. A ScheduledTask takes the submission time and context; any other
     * Runnable is wrapped in a DispatchedTask. tailDispatch only hints that the caller is about to
     * finish, so it changes nothing here.
     */
    public void dispatch(Runnable block, GradientEvaluator taskContext, boolean tailDispatch) {
        ScheduledTask task;
        long now = System.nanoTime();
        // A ScheduledTask is reused with its time and queue overwritten, so dispatching it twice
        // keeps only the latest values.
        if (block instanceof ScheduledTask) {
            task = (ScheduledTask) block;
            task.time = now;
            task.queue = taskContext;
        } else {
            task = new DispatchedTask(block, now, taskContext);
        }
        // If the blocking pool rejects the task, it falls through and takes a CPU thread in turn.
        if (taskContext.value == 1) {
            try {
                blockingWorkers.execute(task);
                return;
            } catch (RejectedExecutionException full) {
                // Every blocking thread is busy: queue it with the CPU work.
            }
        }
        cpuWorkers.execute(task);
    }

    @Override
    public String toString() {
        return schedulerName + "@" + Integer.toHexString(System.identityHashCode(this))
                + "[Pool Size {core = " + corePoolSize + ", max = " + maxPoolSize + "}, CPU workers = "
                + cpuWorkers.getPoolSize() + ", blocking workers = " + blockingWorkers.getPoolSize() + "]";
    }
}
