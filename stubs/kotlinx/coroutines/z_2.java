package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for a shortened kotlinx-coroutines helper class (debug strings and exception handling
 * top-level functions), with the members the first commit calls.
 */
public final class z_2 {
    private z_2() {
    }

    /** The object's identity hash in hex, as coroutine debug strings show it. */
    public static String k(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** Hands an exception no one caught to the context's handler, or to the thread's. */
    public static void n(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
