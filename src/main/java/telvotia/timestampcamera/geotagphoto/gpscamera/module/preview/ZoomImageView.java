/*
 * Draws its image through its own matrix, so the image can be fitted, pinched and double-tap
 * zoomed. fit recomputes the fitted scale whenever the drawable or the view's frame changes, which
 * discards any zoom. Each pinch step scales around the fingers. checkBorderAndCenter then moves
 * the image back so it either covers the view or sits centred. Touches go to the gesture detector
 * first and reach the pinch detector only when not consumed. While the view is zoomed in, the
 * parent is told not to intercept.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image and zooms it: pinch between initScale and four times it, and a
 * double tap (GestureHandler mode 0) animated by ZoomAnimation to doubleTapScale and back.
 */
public class ZoomImageView extends AppCompatImageView implements View.OnTouchListener {
    /** The matrix the image is drawn with. */
    public final Matrix scaleMatrix = new Matrix();
    /** True while a double-tap animation runs; double taps are ignored meanwhile. */
    public boolean isAutoScaling;
    /** The fitted scale, and twice it for a double tap. */
    public float initScale = 1f;
    public float doubleTapScale = 2f;

    /**
     * Scratch array for reading the matrix, reused by every getScale call.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with ScaleType.MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureHandler(0, this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale(ZoomImageView.this);
                // Clamps the target scale. With initScale 0.5, a factor of 1.5 on scale 1.8 would
                // give 2.7 but stops at 2.0.
                float target = Math.max(initScale, Math.min(initScale * 4f, scale * detector.getScaleFactor()));
                // Scales by the ratio to the target around the focus point, so that point stays
                // under the fingers.
                scaleMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                checkBorderAndCenter();
                setImageMatrix(scaleMatrix);
                return true;
            }
        });
        setOnTouchListener(this);
    }

    /** The current scale of the drawn image. */
    public static float getScale(ZoomImageView view) {
        view.scaleMatrix.getValues(view.values);
        // MSCALE_X equals the scale while the matrix holds only scales and translations, which is
        // all this class applies.
        return view.values[Matrix.MSCALE_X];
    }

    /** Keeps the image over the view where it is larger, and centred where it is smaller. */
    public void checkBorderAndCenter() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the image bounds into view coordinates before measuring the gaps.
        scaleMatrix.mapRect(rect);
        scaleMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        // Centres an image that is smaller than the view. A 600 px wide image at left 50 in a 1000
        // px view moves by (1000 − 600) / 2 − 50 = 150.
        if (length <= size) return (size - length) / 2f - start;
        // A larger image only has a gap at its start or end closed.
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0f;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // Without a drawable or before layout, the matrix stays identity, so initScale becomes 1.
        scaleMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && getWidth() > 0) {
            scaleMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        initScale = getScale(this);
        doubleTapScale = initScale * 2f;
        setImageMatrix(scaleMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The null check skips fit when the superclass constructor sets a drawable before
        // gestureDetector is assigned.
        if (gestureDetector != null) fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Refits on every frame change, which resets any zoom.
        if (changed) fit();
        return changed;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A consumed gesture, such as a double tap, skips the pinch detector for that event.
        if (gestureDetector.onTouchEvent(event)) return true;
        scaleDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale(this) > initScale);
        }
        // Always returns true, so this view keeps getting the rest of each touch sequence.
        return true;
    }
}
