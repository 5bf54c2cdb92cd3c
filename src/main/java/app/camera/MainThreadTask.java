/*
 * Lets one Runnable class carry several actions: run casts target to the type its kind expects and
 * acts on it. A target of another type fails with ClassCastException; an unlisted kind throws
 * IllegalStateException.
 */
package app.camera;

/**
 * A small task posted to a Handler; kind picks what it does with its target. Kind 21: the camera
 * of a CameraDeviceCallback has opened, so its controller builds the preview session.
 */
public final class MainThreadTask implements Runnable {
    public final Object target;
    public final int kind;

    public MainThreadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21: {
                Camera2Controller controller = ((CameraDeviceCallback) target).owner;
                controller.createPreviewSession();
                return;
            }
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
