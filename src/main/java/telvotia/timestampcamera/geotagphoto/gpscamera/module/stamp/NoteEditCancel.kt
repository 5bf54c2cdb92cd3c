/*
 * Cancel action for editing a note; nothing is stored.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

/**
 * Callback with no action; invoking it has no effect.
 */
internal object NoteEditCancel : Function0<Unit> {
    override fun invoke() {
    }
}
