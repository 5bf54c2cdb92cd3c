package callbacks

/** The same callback type as callback.ActionCallback, under the name the rating dialog imports. */
typealias ActionCallback = callback.ActionCallback
