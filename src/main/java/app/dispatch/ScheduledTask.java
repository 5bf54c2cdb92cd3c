/*
 * Abstract Runnable base that keeps a mutable time and a GradientEvaluator named queue for
 * subclasses.
 */
package app.dispatch;

public abstract class ScheduledTask implements Runnable {
    public long time;
    public GradientEvaluator queue;

    public ScheduledTask(long time, GradientEvaluator queue) {
        this.time = time;
        this.queue = queue;
    }
}
