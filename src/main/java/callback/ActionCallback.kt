package callback

/** A callback with no argument and no result, as the dialogs' confirm and cancel actions. */
typealias ActionCallback = () -> Unit
