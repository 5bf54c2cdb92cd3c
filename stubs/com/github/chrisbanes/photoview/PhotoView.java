package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import v0.n_2;

/**
 * Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): an image view that
 * fits its image and zooms it by pinch or double tap, driven by the attacher {@link n_2}.
 */
public class PhotoView extends AppCompatImageView {
    private n_2 attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new n_2(this);
        super.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(attacher);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        attacher.J = listener;
    }

    /**
     * The scale type is ignored in this stub, while PhotoView itself hands it to its attacher,
     * which then lays the image out in that mode.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The attacher places the image itself.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) attacher.update();
        return changed;
    }
}
