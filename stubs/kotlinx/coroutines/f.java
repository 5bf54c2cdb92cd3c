package kotlinx.coroutines;

/**
 * Stand-in for the shortened CancellableContinuation as a posted task resumes it: i resumes it
 * with Unit in the given dispatcher's thread, without dispatching again.
 */
public interface f {
    void i(t_2 dispatcher);
}
