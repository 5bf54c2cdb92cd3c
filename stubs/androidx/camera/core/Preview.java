// Stand-in for CameraX (the camera is a device this host lacks): the preview use case. Once bound, its
// surface provider gets a SurfaceRequest and the stand-in camera's frames through it.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;
    private SurfaceRequest request;

    private Preview() {}

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        request = null;
        if (camera != null) onAttached();
    }

    @Override
    void onAttached() {
        if (surfaceProvider == null) return;
        Size size = bufferSize(960);
        request = new SurfaceRequest(size);
        surfaceProvider.onSurfaceRequested(request);
        // Only one frame is posted per surface request, and the frame pump never resends it,
        // whereas CameraX keeps streaming preview frames while the use case is bound.
        camera.deliverPreview(this);
    }

    void deliver() {
        if (request == null || camera == null) return;
        Size size = request.getResolution();
        request.deliver(camera.frame(size.getWidth(), size.getHeight()), camera.rotationDegrees(targetRotation));
    }

    public static final class Builder {
        private final Preview preview = new Preview();

        public Builder setTargetResolution(Size size) {
            preview.targetResolution = size;
            return this;
        }

        public Builder setTargetAspectRatio(int ratio) {
            preview.targetAspectRatio = ratio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            preview.targetRotation = rotation;
            return this;
        }

        public Preview build() {
            return preview;
        }
    }
}
