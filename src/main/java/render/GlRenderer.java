/*
 * Runs on the GLSurfaceView's GL thread. onSurfaceCreated builds the program, the external texture
 * and a SurfaceTexture on it; onDrawFrame latches the newest camera frame and draws it with the
 * texture's transform. Other threads hand over a new frame size by writing surfaceWidth and
 * surfaceHeight and raising the volatile sizeChanged flag, which the next draw applies and then
 * clears.
 */
package render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import gl.GlProgram;

/**
 * GLSurfaceView renderer of a camera preview: it makes an external texture and a SurfaceTexture on
 * it (the camera's output goes to surfaceTexture), and draws each new frame over the view.
 * surfaceWidth / surfaceHeight are the camera's frame size, -1 while unknown; sizeChanged asks the
 * GL thread to apply a new one.
 */
public class GlRenderer implements GLSurfaceView.Renderer {
    public SurfaceTexture surfaceTexture;
    public GlProgram program;
    public int textureId = -1;
    public int surfaceWidth = -1;
    public int surfaceHeight = -1;
    public volatile boolean sizeChanged;
    public int viewWidth;
    public int viewHeight;
    /** Told when the camera has put a new frame into surfaceTexture (e.g. to request a render). */
    public SurfaceTexture.OnFrameAvailableListener frameListener;
    public final float[] texMatrix = new float[16];

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = new GlProgram();
        textureId = program.createTextureObject();
        surfaceTexture = new SurfaceTexture(textureId);
        // The listener is attached only here, so it must be set before the GL surface is created.
        if (frameListener != null) {
            surfaceTexture.setOnFrameAvailableListener(frameListener);
        }
        // When the context is recreated, a size that is already known gets applied to the new
        // SurfaceTexture on its first draw.
        if (surfaceWidth > 0 && surfaceHeight > 0) {
            sizeChanged = true;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clearing first makes the view show black until a frame can be drawn.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        SurfaceTexture texture = surfaceTexture;
        if (texture == null || program == null || program.programId == -1) {
            return;
        }
        // Latches the newest camera frame into the texture; this has to run on the GL thread that
        // owns the texture.
        texture.updateTexImage();
        if (sizeChanged) {
            if (surfaceWidth > 0 && surfaceHeight > 0) {
                texture.setDefaultBufferSize(surfaceWidth, surfaceHeight);
            }
            sizeChanged = false;
        }
        texture.getTransformMatrix(texMatrix);
        program.draw(textureId, texMatrix);
    }
}
