// Stand-in for the coroutine job-state helpers: the marker of a job still waiting for its
// children, and the unboxing of a final state into the result it stands for.
package kotlinx.coroutines;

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
        return state;
    }
}
