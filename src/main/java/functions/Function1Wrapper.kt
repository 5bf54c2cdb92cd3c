package functions

/** The same callback type as callback.Function1Wrapper. */
typealias Function1Wrapper = callback.Function1Wrapper
