// Stand-in for CameraX (the camera is a device this host lacks): the camera cannot be opened.
package androidx.camera.core;

public class CameraUnavailableException extends Exception {
    /**
     * The reason is dropped in this stub; CameraX's exception keeps it for getReason.
     */
    public CameraUnavailableException(int reason, String message) {
        super(message);
    }
}
