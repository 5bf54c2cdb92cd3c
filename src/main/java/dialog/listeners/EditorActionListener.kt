/*
 * Handles only the IME Done action, hiding the soft keyboard for it, and leaves every other action
 * to default handling.
 */
package dialog.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/** The keyboard's Done key closes the keyboard; the text stays for the OK button. */
class EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        // Returning true consumes Done, so the default handling does not also run. Other actions
        // return false above.
        return true
    }
}
