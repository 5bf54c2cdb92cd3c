/*
 * Turns OrientationEventListener angle callbacks into actions on the object held in owner, and the
 * mode fixed at construction decides what happens. For MainActivity it sorts the angle into four
 * quadrant indices stored on the activity. It calls applyRotation and applyOrientation only when
 * the quadrant changes, using the activity's orientationApplied flag as shared state. As with any
 * OrientationEventListener, no callbacks arrive until enable() is called.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main;

import android.content.Context;
import android.view.OrientationEventListener;

import app.camera.FacingCamera;
import app.camera.OrientationAngleCamera;
import app.camera.OrientationCamera;

/**
 * Mode 0 drives the MainActivity UI rotation and mode 1 stores the raw angle on an
 * OrientationAngleCamera. Any other mode expects a FacingCamera as the owner.
 */
public final class OrientationHandler extends OrientationEventListener {
    public final int mode;
    public final Object owner;
    /**
     * This constructor always sets mode 0, so the MainActivity cast in onOrientationChanged always
     * succeeds.
     */
    public OrientationHandler(MainActivity activity) {
        super(activity);
        mode = 0;
        owner = activity;
    }
    /**
     * The mode must match the camera's concrete type: 1 needs an OrientationAngleCamera and any
     * other value needs a FacingCamera, or the cast throws ClassCastException.
     */
    public OrientationHandler(OrientationCamera camera, Context context, int mode) {
        super(context);
        this.mode = mode;
        owner = camera;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        switch (mode) {
            default: {
                FacingCamera cameraSession = (FacingCamera) owner;
                // ORIENTATION_UNKNOWN is -1 and is reported when the device lies close to flat.
                if (orientation == ORIENTATION_UNKNOWN) {
                    break;
                }
                int facing = cameraSession.cameraInfo.facing;
                break;
            }
            case 0: {
                // Snaps the device orientation to one of four quadrants and rotates the UI once per change.
                if (orientation != ORIENTATION_UNKNOWN) {
                    MainActivity activity = (MainActivity) owner;
                    // Angles within 30 degrees of upright (0 to 30 and 330 to 360) map to index 0.
                    // The gaps between the ranges, such as 31 to 59, leave the current index
                    // unchanged, which stops jitter at quadrant edges. For example, 45 matches no
                    // range, so nothing happens.
                    boolean upright = 0 <= orientation && orientation < 31;
                    if (upright || 330 <= orientation && orientation < 361) {
                        // Changing the index clears orientationApplied, so the rotation below runs
                        // once per quadrant change. Repeated callbacks within the same quadrant
                        // skip it.
                        if (activity.orientationIndex != 0) {
                            activity.orientationIndex = 0;
                            activity.orientationApplied = false;
                        }
                        if (!activity.orientationApplied) {
                            MainActivity.applyRotation(activity, 0.0F);
                            MainActivity.applyOrientation(activity, 0.0F, 0);
                            activity.orientationApplied = true;
                        }
                    } else if (60 <= orientation && orientation < 121) {
                        if (activity.orientationIndex != 1) {
                            activity.orientationIndex = 1;
                            activity.orientationApplied = false;
                        }
                        if (!activity.orientationApplied) {
                            MainActivity.applyRotation(activity, -90.0F);
                            MainActivity.applyOrientation(activity, -90.0F, 1);
                            activity.orientationApplied = true;
                        }
                    } else if (150 <= orientation && orientation < 211) {
                        // The previous index is read before it is overwritten so that the
                        // 180-degree turn follows where the device came from. Coming from index 1
                        // (-90) uses -180, and anything else uses 180. For example, from index 3
                        // (90) the UI turns to 180, a 90-degree step.
                        int previous = activity.orientationIndex;
                        if (previous != 2) {
                            activity.orientationIndex = 2;
                            activity.orientationApplied = false;
                        }
                        if (!activity.orientationApplied) {
                            float angle = previous == 1 ? -180.0F : 180.0F;
                            MainActivity.applyRotation(activity, angle);
                            MainActivity.applyOrientation(activity, angle, 2);
                            activity.orientationApplied = true;
                        }
                    } else if (240 <= orientation && orientation < 301) {
                        if (activity.orientationIndex != 3) {
                            activity.orientationIndex = 3;
                            activity.orientationApplied = false;
                        }
                        if (!activity.orientationApplied) {
                            MainActivity.applyRotation(activity, 90.0F);
                            MainActivity.applyOrientation(activity, 90.0F, 3);
                            activity.orientationApplied = true;
                        }
                    }
                }
                break;
            }
            case 1: {
                OrientationAngleCamera controller = (OrientationAngleCamera) owner;
                // Every angle is stored unfiltered, including ORIENTATION_UNKNOWN.
                controller.orientation = orientation;
            }
        }
    }
}
