/*
 * Holds a one-argument function with its types erased. The String extension below turns the result
 * of a call into a Boolean.
 */
package callback

/**
 * A one-argument callback: the text a dialog confirms, a location the fused client found. It wraps
 * the function that does the work; [invoke] passes the argument on and returns that function's
 * result.
 */
open class Function1Wrapper(private val function: Function1<*, *>) {

    /**
     * The cast is unchecked, so nothing here checks that the argument matches the wrapped
     * function's parameter type.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(arg: Any?): Any? = (function as Function1<Any?, Any?>).invoke(arg)
}

/**
 * Runs an input callback on the confirmed text: true when it accepted the text, false when it
 * refused it or there is no callback.
 */
operator fun Function1Wrapper?.invoke(text: String): Boolean = this?.invoke(text as Any?) == true
