// Stand-in for the camera device behind CameraX (this host has no camera): a back camera (sensor at 90
// degrees) or a front one (270) that sees a plain test frame, a solid TEST_FRAME_COLOR. It keeps the zoom
// and torch state, hands frames to the bound preview and analysis, and captures stills.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInCamera implements Camera, CameraControl, CameraInfo {
    /** What the stand-in camera sees. */
    public static final int TEST_FRAME_COLOR = 0xFF3366CC;
    public static final float MIN_ZOOM = 1f;
    public static final float MAX_ZOOM = 8f;
    private static final long FRAME_INTERVAL_MS = 33;

    private final CameraSelector selector;
    private final int sensorOrientation;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UseCase> useCases = new ArrayList<>();
    private final Map<Size, Bitmap> frames = new HashMap<>();
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
    private LifecycleOwner owner;
    private boolean pumping;
    private FocusMeteringAction lastFocus;

    public StandInCamera(CameraSelector selector) {
        this.selector = selector;
        this.sensorOrientation = selector.getLensFacing() == CameraSelector.LENS_FACING_FRONT ? 270 : 90;
    }

    public CameraSelector getSelector() {
        return selector;
    }

    public List<UseCase> getUseCases() {
        return useCases;
    }

    public FocusMeteringAction getLastFocus() {
        return lastFocus;
    }

    public void bind(LifecycleOwner owner, List<UseCase> cases) {
        this.owner = owner;
        for (UseCase useCase : cases) {
            if (useCase == null || useCases.contains(useCase)) continue;
            useCases.add(useCase);
            useCase.attach(this);
        }
        if (!pumping) {
            pumping = true;
            main.postDelayed(this::pump, FRAME_INTERVAL_MS);
        }
    }

    public void unbindAll() {
        for (UseCase useCase : useCases) useCase.detach();
        useCases.clear();
        pumping = false;
        main.removeCallbacksAndMessages(null);
        torchState.setValue(0);
    }

    public boolean isBound(UseCase useCase) {
        return useCases.contains(useCase);
    }

    private void pump() {
        if (!pumping) return;
        boolean started = owner != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (started) {
            for (UseCase useCase : new ArrayList<>(useCases)) {
                if (useCase instanceof ImageAnalysis) ((ImageAnalysis) useCase).offerFrame();
            }
        }
        main.postDelayed(this::pump, FRAME_INTERVAL_MS);
    }

    void deliverPreview(Preview preview) {
        main.post(preview::deliver);
    }

    /** Turns a Surface.ROTATION_* of the target into the clockwise rotation that makes a frame upright. */
    int rotationDegrees(int targetRotation) {
        int surface;
        switch (targetRotation) {
            case Surface.ROTATION_90: surface = 90; break;
            case Surface.ROTATION_180: surface = 180; break;
            case Surface.ROTATION_270: surface = 270; break;
            default: surface = 0;
        }
        if (selector.getLensFacing() == CameraSelector.LENS_FACING_FRONT) {
            return (sensorOrientation + surface) % 360;
        }
        return (sensorOrientation - surface + 360) % 360;
    }

    /** The test frame at a buffer size (one shared bitmap per size; callers must not change it). */
    synchronized Bitmap frame(int width, int height) {
        Size size = new Size(width, height);
        Bitmap frame = frames.get(size);
        if (frame == null) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(TEST_FRAME_COLOR);
            frames.put(size, frame);
        }
        return frame;
    }

    ImageProxy capture(Size size, int targetRotation, int flashMode) {
        Bitmap still = frame(size.getWidth(), size.getHeight()).copy(Bitmap.Config.ARGB_8888, true);
        return new Frame(still, rotationDegrees(targetRotation), null);
    }

    ImageProxy analysisFrame(Size size, int targetRotation, Runnable onClose) {
        // The frame wraps the cached shared bitmap, so toBitmap hands out that same object for
        // every analysis frame of this size; CameraX converts each image into a new bitmap.
        return new Frame(frame(size.getWidth(), size.getHeight()), rotationDegrees(targetRotation), onClose);
    }

    // CameraControl

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        set(torchState, torch ? 1 : 0);
        // The torch state changes even on the front camera, whose hasFlashUnit is false, and the
        // future always succeeds; CameraX fails enableTorch on a camera without a flash unit.
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        set(zoomState, new Zoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, ratio))));
        // The ratio was clamped into 1 to 8 (12 becomes 8) and the future succeeds; CameraX
        // instead fails the future for a ratio outside the camera's range.
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        lastFocus = action;
        // Focus always reports success at once here; CameraX completes the future only when
        // metering finishes, and the result may say focus failed.
        return Futures.immediateFuture(new FocusMeteringResult(true));
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    // Camera and CameraInfo

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @Override
    public int getSensorRotationDegrees() {
        return sensorOrientation;
    }

    @Override
    public int getLensFacing() {
        return selector.getLensFacing();
    }

    @Override
    public boolean hasFlashUnit() {
        return selector.getLensFacing() == CameraSelector.LENS_FACING_BACK;
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override public float getZoomRatio() { return ratio; }
        @Override public float getMaxZoomRatio() { return MAX_ZOOM; }
        @Override public float getMinZoomRatio() { return MIN_ZOOM; }
        @Override public float getLinearZoom() { return (ratio - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM); }
    }

    private static final class Frame implements ImageProxy, ImageInfo {
        private final Bitmap bitmap;
        private final int rotationDegrees;
        private final long timestamp = System.nanoTime();
        private Runnable onClose;

        Frame(Bitmap bitmap, int rotationDegrees, Runnable onClose) {
            this.bitmap = bitmap;
            this.rotationDegrees = rotationDegrees;
            this.onClose = onClose;
        }

        @Override
        public synchronized void close() {
            if (onClose != null) {
                onClose.run();
                onClose = null;
            }
        }

        @Override public int getWidth() { return bitmap.getWidth(); }
        @Override public int getHeight() { return bitmap.getHeight(); }
        /**
         * Reports YUV_420_888 though the data is an ARGB_8888 bitmap with no planes to read;
         * CameraX's ImageProxy also gives the YUV planes.
         */
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Bitmap toBitmap() { return bitmap; }
        @Override public int getRotationDegrees() { return rotationDegrees; }
        @Override public long getTimestamp() { return timestamp; }
    }
}
