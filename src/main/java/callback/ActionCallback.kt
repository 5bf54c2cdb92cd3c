/*
 * Lets code pass plain no-argument lambdas and call a nullable one without writing a null check.
 */
package callback

/** An action with no argument and no result: a dialog button, a popup row, a list pick. */
typealias ActionCallback = () -> Unit

/**
 * Runs the action for a row that carries a value (AddressFormatNewAdapter passes the picked
 * format); the action itself takes no argument, so the value only marks which row ran it.
 */
fun ActionCallback.singleAction(value: Int) = invoke()

/** Runs the action if there is one; an unset callback does nothing. */
operator fun ActionCallback?.invoke() {
    // this() calls the function type's own member invoke, not this extension, so it does not
    // recurse.
    if (this != null) this()
}
