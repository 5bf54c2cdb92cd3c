/*
 * Handles capture-session configuration for Camera2Controller. On success it stores the session on
 * the controller and starts the preview. On failure it only logs and clears the controller's
 * sessionReady flag.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Controller owner;


    public CameraSessionCallback(Camera2Controller camera2Controller) {
        super();
        owner = camera2Controller;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        Log.e("g", "ConfigureFailed. session: " + cameraCaptureSession);
        owner.sessionReady = false;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        Camera2Controller camera2Controller = owner;
        // The session is stored first so that startPreview, which receives only the controller,
        // can reach it there.
        camera2Controller.captureSession = cameraCaptureSession;
        Camera2Controller.startPreview(camera2Controller);
    }
}
