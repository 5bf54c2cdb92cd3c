// Stand-in for CameraX (the camera is a device this host lacks): frame analysis. While bound to a
// started lifecycle, the stand-in camera hands the analyzer a frame about 30 times a second on its
// executor; with STRATEGY_KEEP_ONLY_LATEST a frame is dropped while the previous one is still open.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
    private Executor executor;
    private Analyzer analyzer;
    private volatile boolean frameOpen;

    private ImageAnalysis() {}

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        analyzer = null;
        executor = null;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    /** Called by the stand-in camera for each frame. */
    void offerFrame() {
        Executor analysisExecutor = executor;
        Analyzer frameAnalyzer = analyzer;
        StandInCamera bound = camera;
        // Both strategies act alike here: a frame that comes while the last one is still open is
        // dropped, whereas CameraX's STRATEGY_BLOCK_PRODUCER holds the camera back until that
        // image is closed.
        if (analysisExecutor == null || frameAnalyzer == null || bound == null || frameOpen) return;
        frameOpen = true;
        ImageProxy image = bound.analysisFrame(bufferSize(640), targetRotation, () -> frameOpen = false);
        analysisExecutor.execute(() -> frameAnalyzer.analyze(image));
    }

    public static final class Builder {
        private final ImageAnalysis analysis = new ImageAnalysis();

        public Builder setTargetResolution(Size size) {
            analysis.targetResolution = size;
            return this;
        }

        public Builder setTargetAspectRatio(int ratio) {
            analysis.targetAspectRatio = ratio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            analysis.targetRotation = rotation;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            analysis.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return analysis;
        }
    }
}
