package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for androidx concurrent-futures' CallbackToFutureAdapter: the served jar comes in at
 * runtime scope only (through androidx.core), so it is not on the compile class path. Only the
 * Completer that the CameraX audio stand-in completes is here; drop this file once
 * androidx.concurrent:concurrent-futures is a compile dependency.
 */
public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /** Completes one future from a callback. */
    public static final class Completer<T> {
        public final CompletableFuture<T> future = new CompletableFuture<>();

        public boolean set(T value) {
            return future.complete(value);
        }
    }
}
