// Stand-in for CameraX's PreviewView (this host has no camera): a view that shows the frames a bound
// Preview hands it, turned upright and scaled by its scale type.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;

public class PreviewView extends FrameLayout {
    public enum ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private Bitmap frame;
    private int frameRotation;

    private final Preview.SurfaceProvider surfaceProvider = request ->
        request.setFrameConsumer((bitmap, rotationDegrees) -> {
            frame = bitmap;
            frameRotation = rotationDegrees;
            postInvalidate();
        });

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWillNotDraw(false);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    /**
     * Scales against the view's size only, ignoring scale type and frame rotation, whereas
     * CameraX's PreviewView maps points through the preview's current transform.
     */
    public MeteringPointFactory getMeteringPointFactory() {
        return new SurfaceOrientedMeteringPointFactory(getWidth(), getHeight());
    }

    /** What the preview shows now, or null before it has a size. */
    public Bitmap getBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap shown = frame;
        if (shown == null || getWidth() == 0 || getHeight() == 0) return;
        boolean turned = frameRotation % 180 != 0;
        float fw = turned ? shown.getHeight() : shown.getWidth();
        float fh = turned ? shown.getWidth() : shown.getHeight();
        boolean fill = scaleType == ScaleType.FILL_START || scaleType == ScaleType.FILL_CENTER || scaleType == ScaleType.FILL_END;
        float scale = fill ? Math.max(getWidth() / fw, getHeight() / fh) : Math.min(getWidth() / fw, getHeight() / fh);
        float dx;
        float dy;
        switch (scaleType) {
            case FILL_START:
            case FIT_START:
                dx = 0;
                dy = 0;
                break;
            case FILL_END:
            case FIT_END:
                dx = getWidth() - fw * scale;
                dy = getHeight() - fh * scale;
                break;
            default:
                dx = (getWidth() - fw * scale) / 2f;
                dy = (getHeight() - fh * scale) / 2f;
        }
        Matrix matrix = new Matrix();
        matrix.postTranslate(-shown.getWidth() / 2f, -shown.getHeight() / 2f);
        matrix.postRotate(frameRotation);
        matrix.postTranslate(fw / 2f, fh / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(shown, matrix, null);
    }
}
