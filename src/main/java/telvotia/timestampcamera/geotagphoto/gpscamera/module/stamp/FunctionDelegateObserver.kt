/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one function count as the same observer.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// index only tells call sites apart; every value behaves the same
class FunctionDelegateObserver<T> (private val function: (T?) -> Unit, private val index: Int) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Index plays no part in equality.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        this.getFunctionDelegate() == other.getFunctionDelegate()
    } else false

    override fun hashCode() = function.hashCode()
}
