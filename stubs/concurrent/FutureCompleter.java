package concurrent;

/** Stand-in: carries the future a task's result completes (DispatchRunnable branch 1). */
public final class FutureCompleter {
    public final Object future;

    public FutureCompleter(Object future) {
        this.future = future;
    }
}
