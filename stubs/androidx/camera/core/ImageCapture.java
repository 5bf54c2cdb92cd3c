// Stand-in for CameraX (the camera is a device this host lacks): still capture. takePicture hands the
// callback a frame from the stand-in camera at the capture size, with the rotation to make it upright.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_CAMERA_CLOSED = 3;

    private int flashMode = FLASH_MODE_OFF;

    private ImageCapture() {}

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        StandInCamera bound = camera;
        if (bound == null) {
            executor.execute(() -> callback.onError(
                new ImageCaptureException(ERROR_CAMERA_CLOSED, "Camera is closed.", null)));
            return;
        }
        Size size = bufferSize(1280);
        // The flash mode is passed on but never changes the still, while CameraX fires the flash
        // as the mode sets.
        ImageProxy image = bound.capture(size, targetRotation, flashMode);
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureStarted() {}

        /** The receiver closes the image. */
        public void onCaptureSuccess(ImageProxy image) {}

        public void onError(ImageCaptureException exception) {}
    }

    public static final class Builder {
        private final ImageCapture capture = new ImageCapture();

        public Builder setTargetResolution(Size size) {
            capture.targetResolution = size;
            return this;
        }

        public Builder setTargetAspectRatio(int ratio) {
            capture.targetAspectRatio = ratio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            capture.targetRotation = rotation;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            capture.flashMode = flashMode;
            return this;
        }

        public ImageCapture build() {
            return capture;
        }
    }
}
