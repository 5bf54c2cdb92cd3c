/*
 * On each press of the feedback input field, makes it focusable, focuses it and puts the cursor
 * after the last character.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.view.MotionEvent
import android.view.View

class EditTextTouchListener : View.OnTouchListener {

    private val activity: FeedbackActivity

    constructor(activity: FeedbackActivity){
        this.activity = activity
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.mETInput.isFocusable = true
            activity.mETInput.isFocusableInTouchMode = true
            activity.mETInput.requestFocus()
            activity.mETInput.setSelection(activity.mETInput.text.length)
        }
        // Returning false leaves the touch to the field's own handling.
        return false
    }
}
