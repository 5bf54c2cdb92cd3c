package app.measurement.ipc;

import android.os.Handler;
import android.os.HandlerThread;

/** Stand-in for measurement's worker thread: tasks are posted to it and checked to run on it. */
public final class Scheduler {
    private final HandlerThread thread = new HandlerThread("Measurement Worker");
    private Handler handler;
    public boolean started;

    public synchronized void start() {
        if (!started) {
            thread.start();
            handler = new Handler(thread.getLooper());
            started = true;
        }
    }

    public void post(Runnable task) {
        start();
        handler.post(task);
    }

    public void checkOnWorkerThread() {
        if (started && Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
