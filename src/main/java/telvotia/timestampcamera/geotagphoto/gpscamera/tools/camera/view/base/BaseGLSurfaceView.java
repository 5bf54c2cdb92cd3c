/*
 * Sets up a GLSurfaceView whose RecordingRenderer already holds an encoder. Preview sizing,
 * recording start and stop, and pause cleanup all become tasks queued to the GL thread. Renderer
 * state therefore changes between frames on that thread, never from the caller's thread.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.camera.view.base;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.File;

import app.render.RenderTask;
import app.render.RecordingRenderer;
import app.render.ViewReleaseTask;
import encoder.SurfaceEncoder;

/**
 * GLES 2 view of the camera preview that can record what it shows. The camera feeds
 * renderer.surfaceTexture; the work on the renderer runs on the GL thread (queueEvent).
 */
public class BaseGLSurfaceView extends GLSurfaceView {
    public final RecordingRenderer renderer = new RecordingRenderer();

    public BaseGLSurfaceView(Context context) {
        this(context, null);
    }

    public BaseGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before setRenderer. The encoder is set first too, so the renderer holds it
        // from its first GL callback.
        setEGLContextClientVersion(2);
        renderer.encoder = new SurfaceEncoder();
        setRenderer(renderer);
    }

    /** The size of the camera's frames, applied on the GL thread. */
    public void setCameraPreviewSize(int width, int height) {
        queueEvent(new RenderTask(this, width, height, 0));
    }

    /** Starts recording into outputFile with the next drawn frame. */
    public void startRecording(File outputFile) {
        queueEvent(() -> {
            renderer.outputFile = outputFile;
            renderer.recording = true;
        });
    }

    public void stopRecording() {
        queueEvent(new ViewReleaseTask(this, 1));
    }

    @Override
    public void onPause() {
        // Frees the preview's texture and program before the GL context goes away.
        queueEvent(new ViewReleaseTask(this, 0));
        super.onPause();
    }
}
