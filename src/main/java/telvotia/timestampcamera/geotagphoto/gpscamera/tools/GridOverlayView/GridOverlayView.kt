/*
 * Draws a rule-of-thirds grid of two vertical and two horizontal white lines, 2 pixels wide. The
 * positions are taken from the view's current size on each draw.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.GridOverlayView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class GridOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()

        // Draw vertical lines
        for (i in 1..2) {
            // i runs from 1 to 2, so a width of 300 gives lines at x=100 and x=200.
            val x = width * i / 3
            canvas.drawLine(x, 0f, x, height, linePaint)
        }

        // Draw horizontal lines
        for (i in 1..2) {
            val y = height * i / 3
            canvas.drawLine(0f, y, width, y, linePaint)
        }
    }
}
