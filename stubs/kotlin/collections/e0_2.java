package kotlin.collections;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Stand-in (Java) for a shortened helper class; o is Guava's Futures.getDone: the value of a
 * future that has finished, or its failure as ExecutionException.
 */
public final class e0_2 {
    private e0_2() {
    }

    public static Object o(Future<?> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
