/*
 * Reacts to camera-device lifecycle events for Camera2Controller. Disconnection and errors both
 * close the camera through the controller. A successful open stores the device on the controller
 * and posts a MainThreadTask to its mainHandler, so the follow-up work runs on that handler's
 * thread.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

public final class CameraDeviceCallback extends CameraDevice.StateCallback {
    public final Camera2Controller owner;


    public CameraDeviceCallback(Camera2Controller camera2Controller) {
        super();
        owner = camera2Controller;
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice cameraDevice) {
        Log.d("g", "onDisconnected");
        owner.closeCamera();
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onError(CameraDevice cameraDevice, int error) {
        // error is the integer error code that the camera2 StateCallback passes in.
        Log.e("g", "Camera Open failed, error: " + error);
        owner.closeCamera();
    }


    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onOpened(CameraDevice cameraDevice) {
        Log.d("g", "onOpened");
        Camera2Controller camera2Controller = owner;
        // The device is stored before the task is posted, so it is already set when the posted
        // task runs.
        camera2Controller.cameraDevice = cameraDevice;
        camera2Controller.mainHandler.post(new MainThreadTask(this, 21));
    }
}
