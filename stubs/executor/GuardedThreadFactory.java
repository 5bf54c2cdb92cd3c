package executor;

/**
 * Stand-in for Glide's executor thread factory: whether its threads may use the network, and the
 * handler of what their tasks throw.
 */
public final class GuardedThreadFactory {
    /** Handles a Throwable a task threw. */
    public interface ThrowableHandler {
        void handle(Throwable error);
    }

    public final boolean preventNetwork;
    public final ThrowableHandler throwableHandler;

    public GuardedThreadFactory(boolean preventNetwork, ThrowableHandler throwableHandler) {
        this.preventNetwork = preventNetwork;
        this.throwableHandler = throwableHandler;
    }
}
