package app.camera;

import android.hardware.Camera;

/** A camera session whose lens facing OrientationHandler reads (its other modes). */
public class j_2 implements k_2 {
    public final Camera.CameraInfo c = new Camera.CameraInfo();
}
