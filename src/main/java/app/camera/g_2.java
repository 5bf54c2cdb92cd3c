package app.camera;

/** A camera controller that keeps the device's raw orientation angle (OrientationHandler mode 1). */
public class g_2 implements k_2 {
    /** The last angle reported, in degrees, or -1 (OrientationEventListener.ORIENTATION_UNKNOWN). */
    public int v = -1;
}
