package recording;

/**
 * The recorder of a preview host (preview.PreviewHost.recorder). app.camera.ImageFrameReader looks
 * it up for each target; no member of it is called yet.
 */
public interface PreviewRecorder {
}
