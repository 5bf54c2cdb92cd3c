/*
 * Wraps the preview host that this frame receiver belongs to.
 */
package preview;

/** One receiver of the Camera2 preview frames, registered in Camera2Controller.previewTargets. */
public class PreviewTarget {
    public final PreviewHost host;

    public PreviewTarget(PreviewHost host) {
        this.host = host;
    }
}
