// Stand-in for shortened kotlinx-coroutines helpers: the job-state helpers (the marker of a job
// still waiting for its children, the unboxing of a final state), the debug hex address, and the
// handling of an exception no one caught.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class z_2 {
    private z_2() {}

    /** Returned by a completion while children are still running. */
    public static final Object e_2 = new Object() {
        @Override
        public String toString() {
            return "COMPLETING_WAITING_CHILDREN";
        }
    };

    /** The result a final state stands for: the state itself, as states here are not boxed. */
    public static Object B(Object state) {
        // kotlinx unwraps a boxed incomplete state here, while this stub returns every state
        // unchanged.
        return state;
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
