// Stand-in for CameraX (the camera is a device this host lacks): the base of Preview, ImageCapture and
// ImageAnalysis, holding what their builders set and the camera they are bound to.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

public abstract class UseCase {
    int targetRotation = Surface.ROTATION_0;
    Size targetResolution;
    int targetAspectRatio = AspectRatio.RATIO_DEFAULT;
    StandInCamera camera;

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    /** The bound camera, or null. Used by the stand-in camera and provider. */
    public StandInCamera getBoundCamera() {
        return camera;
    }

    public void attach(StandInCamera camera) {
        this.camera = camera;
        onAttached();
    }

    public void detach() {
        camera = null;
    }

    void onAttached() {}

    /** The sensor buffer size (landscape for a 90/270 sensor) this use case asks for. */
    Size bufferSize(int defaultLongSide) {
        int rotation = camera == null ? 90 : camera.rotationDegrees(targetRotation);
        if (targetResolution != null) {
            int w = targetResolution.getWidth();
            int h = targetResolution.getHeight();
            return (rotation % 180 == 0) ? new Size(w, h) : new Size(h, w);
        }
        int longSide = defaultLongSide;
        int shortSide = targetAspectRatio == AspectRatio.RATIO_16_9 ? longSide * 9 / 16 : longSide * 3 / 4;
        return new Size(longSide, shortSide);
    }
}
