/*
 * Runs once after the first layout of a TextView. When the measured text width is over its line
 * budget, or within 50 px of it, it shrinks the font and reapplies the stored spannable text.
 * Before Oreo the size is stepped down by hand, and newer versions call n_2.z with the starting
 * size.
 */
package app.text

import android.os.Build
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView
import g0.n_2
import kotlin.math.abs

/** Shrinks the text of a [TextView] after layout when it does not fit its lines. */
internal class AutoSizeLayoutListener(
  private val textView: TextView,
  private val maxLines: Int,
  private val textSize: Float,
  private val text: SpannableStringBuilder
) : ViewTreeObserver.OnGlobalLayoutListener {
  @Suppress("DEPRECATION")
  override fun onGlobalLayout() {
    // Removing itself first stops the size change, which triggers another layout, from running
    // this listener again.
    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    val desired = textView.paint.measureText(textView.text.toString())
    val maxTextViewWidth = textView.width

    // For maxLines 3 and a view 300 px wide the budget is 600 px, which leaves one line spare; a
    // single line gets the full width.
    val maxEdge = if (maxLines == 1) {
      maxTextViewWidth.toFloat()
    } else {
      ((maxLines - 1) * maxTextViewWidth).toFloat()
    }

    if (desired > maxEdge || abs(desired - maxEdge) < 50) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        val paint = textView.paint
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        var fontSizeSp = textSize
        // Steps down 1 px per pass until the text fits width × (maxLines − 1), or the width for one
        // line, stopping below 1 px.
        while (fontSizeSp >= 1f) {
          paint.textSize = fontSizeSp
          val desiredWidth = paint.measureText(textView.text.toString())
          @Suppress("UNUSED_VARIABLE") val textHeight = when (maxLines) {
            1 -> paint.fontMetricsInt.bottom * maxLines - paint.fontMetricsInt.top
            else -> paint.fontMetricsInt.bottom * (maxLines - 1) - paint.fontMetricsInt.top
          }
          if (desiredWidth <= width * maxOf(maxLines - 1, 1)) {
            break
          }
          fontSizeSp--
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeSp)
        textView.text = text
      } else {
        n_2.z(textView, textSize.toInt())
        textView.text = text
      }
    }
  }
}
