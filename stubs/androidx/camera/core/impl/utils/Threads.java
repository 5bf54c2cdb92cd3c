package androidx.camera.core.impl.utils;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for CameraX's Threads helper (CameraX is not on the class path): the step (shortened
 * to a) of "run on the main thread and wait" that runs the block and then releases the waiter.
 */
public final class Threads {
    private Threads() {
    }

    public static void a(Runnable runnable, CountDownLatch latch) {
        try {
            runnable.run();
        } finally {
            latch.countDown();
        }
    }
}
