// Stand-in for CameraX (the camera is a device this host lacks): the metadata of one frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();

    long getTimestamp();
}
