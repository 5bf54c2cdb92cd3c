// Stand-in for CameraX (the camera is a device this host lacks): one camera frame.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    ImageInfo getImageInfo();

    /** The frame as it left the sensor (not turned by getImageInfo().getRotationDegrees()). */
    Bitmap toBitmap();
}
