/*
 * Runnable that wraps a block with the time and GradientEvaluator inherited from ScheduledTask;
 * run executes the block, and toString prints the block's simple class name, z_2.k of the block,
 * the time and that evaluator.
 */
package app.dispatch;

import kotlinx.coroutines.z_2;

public final class DispatchedTask extends ScheduledTask {
    public final Runnable block;

    public DispatchedTask(Runnable block, long time, GradientEvaluator queue) {
        super(time, queue);
        this.block = block;
    }

    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
            // Being in the finally block, this runs whether or not the block throws.
            this.queue.getClass();
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        Runnable runnable = this.block;
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(z_2.k(runnable));
        sb.append(", ");
        sb.append(this.time);
        sb.append(", ");
        sb.append(this.queue);
        sb.append(']');
        return sb.toString();
    }
}
