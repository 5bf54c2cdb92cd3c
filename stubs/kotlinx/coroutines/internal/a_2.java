package kotlinx.coroutines.internal;

/** Stand-in for a shortened kotlinx-coroutines internal: the parallelism check (called as c). */
public final class a_2 {
    private a_2() {
    }

    public static void c(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
