package app.camera;

import android.view.OrientationEventListener;

/** A camera controller that keeps the device's raw orientation angle (OrientationHandler mode 1). */
public class OrientationAngleCamera implements OrientationCamera {
    /** The last angle reported, in degrees, or ORIENTATION_UNKNOWN. */
    public int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;
}
