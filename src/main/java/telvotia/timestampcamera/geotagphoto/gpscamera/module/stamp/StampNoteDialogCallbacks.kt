/*
 * Adapters that give the note dialog's actions the shapes ContentInputBottomSheetDialog expects.
 * Each cancel listener is a () -> Unit that forwards invoke to NoteEditCancel or NoteInputCancel.
 * Each confirm listener hands Function1Wrapper a save action, built once from the values passed to
 * its constructor.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import callback.Function1Wrapper

// The note dialog's callbacks in the types ContentInputBottomSheetDialog takes (listener: an
// ActionCallback, inputCallback: a Function1Wrapper): cancel does nothing, OK saves the note.

/** Cancel of the edit dialog (StampObserver 0). */
class NoteEditCancelListener : () -> Unit {
    override fun invoke() = NoteEditCancel.invoke()
}

/** OK of the edit dialog: updates the note's row (StampObserver 0). */
class NoteEditConfirmListener(content: String, noteId: Int, activity: StampActivity) :
    Function1Wrapper(NoteEditSave(content, noteId, activity))

/** Cancel of the add dialog. */
class NoteInputCancelListener : () -> Unit {
    override fun invoke() = NoteInputCancel.invoke()
}

/** OK of the add dialog: inserts the note and puts it on the stamp. */
class NoteInputConfirmListener(activity: StampActivity) :
    Function1Wrapper(NoteInputSave(activity))
