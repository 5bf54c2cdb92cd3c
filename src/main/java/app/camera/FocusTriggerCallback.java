/*
 * Capture callback for a focus-trigger request. When that capture completes, it logs the time
 * elapsed since startTimeMs and sends one extra capture that cancels the autofocus trigger. It
 * then restarts the preview through Camera2Controller. It relies on the controller's
 * previewRequestBuilder, captureSession and backgroundHandler, so the session must already be
 * configured.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

public final class FocusTriggerCallback extends CameraCaptureSession.CaptureCallback {
    public final Camera2Controller owner;
    /**
     * Wall-clock milliseconds on the same clock as System.currentTimeMillis, used only for the
     * log; e.g. a start of 1000 and completion at 1350 logs 350.
     */
    public final long startTimeMs;


    public FocusTriggerCallback(Camera2Controller camera2Controller, long startTimeMs) {
        super();
        owner = camera2Controller;
        this.startTimeMs = startTimeMs;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        Camera2Controller camera2Controller = owner;
        Log.w("g", "onCaptureCompleted, time: " + (System.currentTimeMillis() - startTimeMs));
        try {
            camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            // This one-off capture has no callback of its own and is dispatched on the
            // controller's backgroundHandler.
            camera2Controller.captureSession.capture(camera2Controller.previewRequestBuilder.build(), null, camera2Controller.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // Runs even if the cancel capture failed. The builder still holds the cancel trigger.
        Camera2Controller.startPreview(camera2Controller);
    }
}
