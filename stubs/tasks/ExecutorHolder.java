// Stand-in for Play services' TaskExecutors.MAIN_THREAD (the tasks SDK is not used here): runs task
// listeners on the main thread, where they may touch views and the map.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    private ExecutorHolder() {}

    public static final Executor executor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
