// Stand-in for CameraX (the camera is a device this host lacks): a preview's request for frames. The
// stand-in camera hands each frame to the consumer its surface provider sets.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

public final class SurfaceRequest {
    /** Receives each preview frame (the sensor buffer and its clockwise rotation to upright). */
    public interface FrameConsumer {
        void onFrame(Bitmap frame, int rotationDegrees);
    }

    private final Size resolution;
    private FrameConsumer consumer;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /**
     * Frames go to this consumer here; CameraX's request is answered with provideSurface, and the
     * camera draws into that Surface.
     */
    public void setFrameConsumer(FrameConsumer consumer) {
        this.consumer = consumer;
    }

    void deliver(Bitmap frame, int rotationDegrees) {
        if (consumer != null) consumer.onFrame(frame, rotationDegrees);
    }
}
