// Stand-in for a coroutine's failed final state: a holds the exception it failed with.
package kotlinx.coroutines;

public final class q_2 {
    /**
     * This flag is fixed here, while kotlinx's CompletedExceptionally can later mark its failure
     * handled.
     */
    public final boolean handled;
    public final Throwable a;

    public q_2(boolean handled, Throwable cause) {
        this.handled = handled;
        this.a = cause;
    }
}
