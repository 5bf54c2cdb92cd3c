/*
 * An image view that clips all of its drawing to a rounded rectangle filling its bounds. It uses
 * cornerRadius for both the x and y radius.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.RoundedImageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import telvotia.timestampcamera.geotagphoto.gpscamera.R

/**
 * Passing 0f for cornerRadius triggers the dimension fallback, so a radius of exactly zero cannot
 * be set through the constructor.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var cornerRadius: Float = 0f
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val clipPath: Path = Path()
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Fall back to the default gallery radius when none was given
        cornerRadius = if (cornerRadius == 0f) resources.getDimension(R.dimen.camera_bottom_gallery_radius) else cornerRadius
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw, so it follows size changes. For example, a 100×100
        // view gets a 100×100 rectangle.
        clipPath.reset()
        clipPath.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
        // The clip is set before super.onDraw, so the image is painted only inside the rounded
        // shape.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
