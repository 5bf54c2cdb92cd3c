/*
 * Animates a ZoomImageView toward a target scale by posting itself to the view. On each frame it
 * multiplies the view's scaleMatrix by a fixed factor around the focus point. The constructor
 * picks the factor from the current scale. run re-posts itself until the target is reached or
 * passed, then snaps to the target exactly and clears the view's isAutoScaling flag.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview;

import android.graphics.Matrix;
import android.util.Log;

public final class ZoomAnimation implements Runnable {
    public final float targetScale;
    public final float focusX;
    public final float focusY;
    public final ZoomImageView target;
    public float scale;

    public ZoomAnimation(ZoomImageView v, float targetScale, float focusX, float focusY) {
        target = v;
        this.targetScale = targetScale;
        this.focusX = focusX;
        this.focusY = focusY;
        Log.i("ttt", "-----" + targetScale);
        if (ZoomImageView.getScale(v) < targetScale) {
            Log.i("ttt", "如果当前缩放比例小于目标比例，说明要自动放大");
            // Each step grows the scale by 7 percent, so going from 1.0 to 2.0 takes 11 frames,
            // since 1.07^10 ≈ 1.97 and 1.07^11 ≈ 2.10.
            scale = 1.07f;
        }
        if (ZoomImageView.getScale(v) > targetScale) {
            Log.i("ttt", "当前缩放比例大于目标比例，说明要自动缩小");
            scale = 0.93f;
        }
    }

    // Scales step by step every 16 ms until the target is passed, then corrects to the exact target.
    @Override
    public final void run() {
        ZoomImageView v = this.target;
        Matrix matrix = v.scaleMatrix;
        matrix.postScale(this.scale, this.scale, this.focusX, this.focusY);
        v.checkBorderAndCenter();
        v.setImageMatrix(v.scaleMatrix);
        float currentScale = ZoomImageView.getScale(v);
        if ((scale > 1.0F && currentScale < targetScale) || (scale < 1.0F && currentScale > targetScale)) {
            // A delay of 16 ms is about one frame at 60 Hz.
            v.postDelayed(this, 16L);
        } else {
            // This ratio corrects the overshoot. At 2.105 with a target of 2.0, f is about 0.95,
            // which brings the scale back to exactly 2.0.
            float f = targetScale / currentScale;
            v.scaleMatrix.postScale(f, f, focusX, focusY);
            v.checkBorderAndCenter();
            v.setImageMatrix(v.scaleMatrix);
            v.isAutoScaling = false;
        }
    }
}
