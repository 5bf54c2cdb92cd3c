package app.camera;

/**
 * A camera that follows the device's orientation through an OrientationHandler
 * (OrientationAngleCamera or FacingCamera).
 */
public interface OrientationCamera {
}
