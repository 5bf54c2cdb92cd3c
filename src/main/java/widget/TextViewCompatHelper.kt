/*
 * Turns on uniform auto-sizing in sp, with bounds taken from the view's current text size.
 */
package widget

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Text sizing helpers. */
object TextViewCompatHelper {
    /** Lets the text shrink (down to 8sp) to fit its view, never above its current size. */
    @JvmStatic
    fun setAutoSize(textView: TextView) {
        val density = textView.resources.displayMetrics.scaledDensity
        // textSize is in pixels, so 42px at scaledDensity 3 gives 14sp. The floor of 9 keeps the
        // maximum above the 8sp minimum.
        val max = maxOf(9, (textView.textSize / density).toInt())
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 8, max, 1, TypedValue.COMPLEX_UNIT_SP)
    }
}
