/*
 * One abstract method, so a lambda taking the int reason can implement it.
 */
package app.map.remote;

/** Called when the camera starts moving; reason 1 is a user gesture, 2 an API animation, 3 the app's own move. */
public interface OnCameraMoveStartedListener {
    void onCameraMoveStarted(int reason);
}
