/*
 * Draws its drawable as a square the size of the TextView's text, centered vertically between the
 * text's ascent and descent.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.widget.TextView

internal class TextSizeImageSpan(
  drawable: Drawable,
  private val textView: TextView
) : ImageSpan(drawable) {
  override fun draw(
    canvas: Canvas, text: CharSequence,
    start: Int, end: Int, x: Float, top: Int,
    y: Int, bottom: Int, paint: Paint
  ) {
    val spanDrawable: Drawable = drawable
    val textSize = textView.textSize.toInt()
    spanDrawable.setBounds(0, 0, textSize, textSize)

    val spanRect = spanDrawable.bounds
    val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
    // With baseline 100, ascent -40, descent 10 and a 40 px icon, the center is 85 and the top is
    // 65.
    val transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - spanRect.height() / 2

    canvas.save()
    canvas.translate(x, transY.toFloat())
    spanDrawable.draw(canvas)
    canvas.restore()
  }
}
