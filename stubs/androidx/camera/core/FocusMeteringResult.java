// Stand-in for CameraX (the camera is a device this host lacks): the outcome of a focus request.
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean successful;

    public FocusMeteringResult(boolean successful) {
        this.successful = successful;
    }

    public boolean isFocusSuccessful() {
        return successful;
    }
}
