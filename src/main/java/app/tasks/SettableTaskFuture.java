/*
 * Makes AbstractFuture's protected set and setException public; each returns false once the future
 * is done, so only the first completion counts.
 */
package app.tasks;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed from outside with a value or a failure (DispatchRunnable branch 1). */
public final class SettableTaskFuture<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
