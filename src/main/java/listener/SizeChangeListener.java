/*
 * Receives the preview width and height in pixels once chosen.
 */
package listener;

/** Told the preview size in pixels once the camera has picked it (app.camera.CameraRunnable). */
public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
}
