// Stand-in for CameraX (the camera is a device this host lacks): the zoom range and ratio.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
