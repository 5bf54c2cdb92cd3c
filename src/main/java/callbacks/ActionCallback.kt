package callbacks

/** The same action type as callback.ActionCallback. */
typealias ActionCallback = callback.ActionCallback
