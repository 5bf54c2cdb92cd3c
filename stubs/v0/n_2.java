package v0;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView's touch attacher, under the shrunk name the app's code uses (v0.n_2):
 * fits the image into the view, zooms it by pinch or double tap (1x to 3x), pans it while zoomed,
 * and hands a long press to {@link #J} with the image view {@link #A}.
 */
public class n_2 implements View.OnTouchListener {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** The image view this attacher drives. */
    public final ImageView A;
    /** Told of a long press on the image. */
    public View.OnLongClickListener J;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public n_2(ImageView imageView) {
        A = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                        float factor = target / getScale();
                        zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        apply();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles at once between 2x and 1x, where PhotoView steps from 1x to 1.75x to 3x
                // and back to 1x with an animation.
                float target = getScale() < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : 1f;
                float factor = target / getScale();
                zoomMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() <= 1f) return false;
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return A.performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (J != null) J.onLongClick(A);
            }
        });
    }

    /** The zoom over the fitted image: 1 when not zoomed. */
    public float getScale() {
        zoomMatrix.getValues(values);
        // Reads MSCALE_X alone, which holds because nothing here rotates the image; PhotoView,
        // which can rotate, takes the scale from MSCALE_X and MSKEW_Y together.
        return values[Matrix.MSCALE_X];
    }

    /** Fits the current image into the view again and drops any zoom. */
    public void update() {
        Drawable drawable = A.getDrawable();
        int viewWidth = A.getWidth() - A.getPaddingLeft() - A.getPaddingRight();
        int viewHeight = A.getHeight() - A.getPaddingTop() - A.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            // Always fits and centres, where PhotoView fits by the view's scale type, such as
            // CENTER_CROP or FIT_START.
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        zoomMatrix.reset();
        apply();
    }

    /** Keeps the zoomed image over the view (centred where it is smaller) and shows it. */
    private void apply() {
        Drawable drawable = A.getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = A.getWidth() - A.getPaddingLeft() - A.getPaddingRight();
            int viewHeight = A.getHeight() - A.getPaddingTop() - A.getPaddingBottom();
            zoomMatrix.postTranslate(offset(rect.left, rect.right, viewWidth), offset(rect.top, rect.bottom, viewHeight));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        A.setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) return (size - length) / 2f - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Zoomed, the image keeps the drag; not zoomed, a swipe goes to the pager around it.
        ViewParent parent = v.getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        return true;
    }
}
