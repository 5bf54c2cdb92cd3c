/*
 * Each onDrawFrame draws the preview first. Then, while recording is set and an encoder and
 * SurfaceTexture exist, it starts the encoder if needed and passes it the texture id and the
 * SurfaceTexture.
 */
package app.render;

import android.opengl.EGL14;

import java.io.File;

import javax.microedition.khronos.opengles.GL10;

import encoder.EglEncoderConfig;
import encoder.SurfaceEncoder;
import render.GlRenderer;

/**
 * The renderer of a BaseGLSurfaceView: it draws the camera preview (GlRenderer) and, while
 * recording is on, hands each frame's texture to the encoder thread, which draws it into the video
 * encoder's surface. The encoder is started on the GL thread, so it can share this context.
 */
public final class RecordingRenderer extends GlRenderer {
    public boolean recording;
    public SurfaceEncoder encoder;
    public int frameCount;
    public File outputFile;
    public int bitRate = 6_000_000;

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        if (!recording || encoder == null || surfaceTexture == null) {
            return;
        }
        if (!encoder.isFinished()) {
            // Not running yet: start it with this context to share the camera texture.
            int width = surfaceWidth > 0 ? surfaceWidth : viewWidth;
            int height = surfaceHeight > 0 ? surfaceHeight : viewHeight;
            encoder.startRecording(new EglEncoderConfig(outputFile, width, height, bitRate, EGL14.eglGetCurrentContext()));
        }
        // Sent before the frame notice, so the encoder thread has the id when it draws.
        encoder.setTextureId(textureId);
        encoder.onFrameAvailable(surfaceTexture);
        frameCount++;
    }
}
