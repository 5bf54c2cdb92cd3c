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

    /**
     * The form the gallery adapter calls: a whole-pixel radius, then the bit mask of the leading
     * arguments left at their defaults (6: attrs and defStyleAttr), as the generated defaults
     * constructor takes it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, cornerRadius: Int, defaultsMask: Int) :
            this(context, if (defaultsMask and 2 != 0) null else attrs, if (defaultsMask and 4 != 0) 0 else defStyleAttr,
                cornerRadius.toFloat())

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw so it follows size changes. A new cornerRadius shows
        // only on the next redraw.
        clipPath.reset()
        clipPath.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
        // The clip must come before super.onDraw, or the image is drawn with square corners.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    /** The call form of setting [cornerRadius]; the view redraws with it. */
    @JvmName("applyCornerRadius")
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }
}
