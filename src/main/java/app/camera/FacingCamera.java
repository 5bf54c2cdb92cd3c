/*
 * Allocates one CameraInfo per instance, kept so it can be refilled, not recreated.
 */
package app.camera;

import android.hardware.Camera;

/** A camera session whose lens facing OrientationHandler reads (its other modes). */
public class FacingCamera implements OrientationCamera {
    public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
}
