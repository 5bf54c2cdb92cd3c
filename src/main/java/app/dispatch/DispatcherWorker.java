/*
 * Empty subclass of j_2 that declares no fields or methods of its own.
 */
package app.dispatch;

public final class DispatcherWorker extends kotlinx.coroutines.internal.j_2 {
}
