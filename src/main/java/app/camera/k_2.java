package app.camera;

/** A camera that follows the device's orientation through an OrientationHandler (g_2 or j_2). */
public interface k_2 {
}
