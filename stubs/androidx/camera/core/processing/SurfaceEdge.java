package androidx.camera.core.processing;

/**
 * Stand-in for CameraX's SurfaceEdge (CameraX is not on the class path): only the rotation update
 * that app.render.RenderTask calls, under the shortened accessor name d.
 */
public class SurfaceEdge {
    private int rotationDegrees;
    private int targetRotation;

    /** Keeps the new rotation of the stream and of its target. */
    public void updateTransformation(int rotationDegrees, int targetRotation) {
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    public static void d(SurfaceEdge edge, int rotationDegrees, int targetRotation) {
        edge.updateTransformation(rotationDegrees, targetRotation);
    }
}
