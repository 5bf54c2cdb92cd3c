/*
 * Routes gesture-detector callbacks to the touch listener it wraps, and the mode decides both how
 * the listener is cast and which gestures are handled. Mode 0 treats the listener as a
 * ZoomImageView and toggles double-tap zoom by posting a ZoomAnimation to it. Mode 1 treats it as
 * n_2, forwards long presses to its J listener and consumes no flings. Every other mode and
 * callback pair falls back to the SimpleOnGestureListener defaults.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import v0.n_2;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final View.OnTouchListener listener;

    public GestureHandler(int mode, View.OnTouchListener listener) {
        super();
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (mode) {
            default:
                return super.onDoubleTap(motionEvent);
            case 0: {
                ZoomImageView imageView = (ZoomImageView) listener;
                // While an animation is running, the double tap is ignored but is still consumed
                // by returning true.
                if (!imageView.isAutoScaling) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float scale = ZoomImageView.getScale(imageView);
                    float doubleTapScale = imageView.doubleTapScale;
                    // Below doubleTapScale, the image zooms in to that scale around the tap point;
                    // at or above it, the image zooms back to initScale. For example, a scale of
                    // 1.0 with a doubleTapScale of 2.0 zooms in.
                    if (scale < doubleTapScale) {
                        imageView.post(new ZoomAnimation(imageView, doubleTapScale, x, y));
                        Log.i("ttt", "根据图片的缩放值小于指定的双击缩放值------FD");
                    } else {
                        Log.i("ttt", "根据图片的缩放值小于指定的双击缩放值------zdsx");
                        imageView.post(new ZoomAnimation(imageView, imageView.initScale, x, y));
                    }
                }
                return true;
            }
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float x, float y) {
        switch (mode) {
            case 1: {
                ((n_2) listener).getClass();
                return false;
            }
        }
        return super.onFling(e1, e2, x, y);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (mode) {
            case 1: {
                n_2 imageView = (n_2) listener;
                View.OnLongClickListener longClickListener = imageView.J;
                if (longClickListener != null) {
                    // Passes n_2's A field as the view argument, and the long press is not passed
                    // on to super.
                    longClickListener.onLongClick(imageView.A);
                    return;
                }
                return;
            }
        }
        super.onLongPress(e);
    }
}
