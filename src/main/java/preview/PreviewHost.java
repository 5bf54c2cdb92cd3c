/*
 * Pairs a screen with its recorder, which may be null; the field can be reassigned.
 */
package preview;

import recording.PreviewRecorder;

/** The screen a preview target belongs to, with the recorder that takes its frames (or null). */
public class PreviewHost {
    public PreviewRecorder recorder;

    public PreviewHost(PreviewRecorder recorder) {
        this.recorder = recorder;
    }
}
