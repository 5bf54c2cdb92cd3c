/*
 * Receives capture callbacks from a camera session and, once autofocus reports a locked state,
 * resets the controller's preview request and restarts the preview. The reset sets
 * continuous-picture autofocus with auto-exposure on. Both partial and completed results go
 * through processAfState, so the reset can happen as soon as a partial result carries the locked
 * state. It changes the controller's shared previewRequestBuilder before calling
 * Camera2Controller.startPreview.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

public final class AutoFocusStateCallback extends CameraCaptureSession.CaptureCallback {
    public final Camera2Controller owner;


    public AutoFocusStateCallback(Camera2Controller camera2Controller) {
        super();
        owner = camera2Controller;
    }

    public final void processAfState(CaptureResult captureResult) {
        // A result may lack this key; a null state skips the reset.
        Integer afState = captureResult.get(CaptureResult.CONTROL_AF_STATE);
        Log.d("g", "CONTROL_AF_STATE: " + afState);

        // Focus locked, whether focused or not
        if (afState != null && (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)) {
            Log.d("g", "process: start normal preview");

            Camera2Controller camera2Controller = owner;
            // Cancelling the trigger here keeps the pending focus trigger out of the restarted
            // preview request.
            camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

            // This can run more than once for the same frame, since both the progressed and the
            // completed callback may report a locked state.
            Camera2Controller.startPreview(camera2Controller);
        }
    }


    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        processAfState(totalCaptureResult);

    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
        processAfState(captureResult);
    }


}
