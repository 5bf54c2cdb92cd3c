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

    /**
     * Runs on both partial and total results, so the same AF state can be handled more than once.
     */
    public final void processAfState(CaptureResult captureResult) {
        Integer afState = captureResult.get(CaptureResult.CONTROL_AF_STATE);
        Log.d("g", "CONTROL_AF_STATE: " + afState);

        // 4 and 5: focus locked, whether focused or not
        if (afState != null && (afState.intValue() == 4 || afState.intValue() == 5)) {
            Log.d("g", "process: start normal preview");

            Camera2Controller camera2Controller = owner;
            // 2 is CONTROL_AF_TRIGGER_CANCEL, 4 is CONTROL_AF_MODE_CONTINUOUS_PICTURE and 1 is
            // CONTROL_AE_MODE_ON.
            camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
            camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 4);
            camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);

            // These settings are written to the shared builder before startPreview. Any other AF
            // state leaves the builder unchanged.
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
