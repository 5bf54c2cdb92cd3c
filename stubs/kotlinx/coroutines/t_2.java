package kotlinx.coroutines;

/** Stand-in for the shortened name of kotlinx-coroutines' CoroutineDispatcher as the first commit types it. */
public abstract class t_2 extends CoroutineDispatcher {
}
