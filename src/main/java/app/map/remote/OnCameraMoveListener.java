/*
 * Also a single-method interface, so it can be written as a lambda from Java or Kotlin.
 */
package app.map.remote;

/** Called repeatedly while the camera moves. */
public interface OnCameraMoveListener {
    void onCameraMove();
}
