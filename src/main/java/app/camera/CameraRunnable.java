/*
 * Runnable that, for any mode other than 0, reports the controller's current previewWidth and
 * previewHeight to its sizeChangeListener; mode 0 does nothing.
 */
package app.camera;

import listener.SizeChangeListener;

public final class CameraRunnable implements Runnable {
    public final int mode;
    public final Camera2Controller owner;


    public CameraRunnable(Camera2Controller camera2Controller, int mode) {
        this.mode = mode;
        this.owner = camera2Controller;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0:
                break;
            default:
                Camera2Controller camera2Controller = owner;
                // The size is read when the task runs, not when it is created, so it reports
                // whatever the controller holds at that moment.
                int width = camera2Controller.previewWidth;
                int height = camera2Controller.previewHeight;
                SizeChangeListener listener = camera2Controller.sizeChangeListener;
                // If no listener is set, the task ends without doing anything.
                if (listener != null) {
                    listener.onSizeChanged(width, height);
                    break;
                } else {
                    return;
                }
        }
    }
}
