package app.tasks;

import java.util.concurrent.CompletableFuture;

/** A future whose result TaskRunnable kind 0 reads once it is done. */
public class PendingFuture<V> extends CompletableFuture<V> {
}
