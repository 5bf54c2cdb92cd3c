/*
 * One abstract method, so a lambda or method reference can implement it.
 */
package app.map.remote;

/** Called when the camera has stopped moving. */
public interface OnCameraIdleListener {
    void onCameraIdle();
}
