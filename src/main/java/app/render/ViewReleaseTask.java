/*
 * Runnable that acts on a BaseGLSurfaceView's renderer by mode: mode 0 frees its SurfaceTexture
 * and GL objects and clears the stored surface size, while any other mode turns recording off and
 * stops a finished encoder.
 */
package app.render;

import android.opengl.GLES20;
import android.util.Log;

import common.DebugLog;

import encoder.SurfaceEncoder;

import gl.GlProgram;

import telvotia.timestampcamera.geotagphoto.gpscamera.tools.camera.view.base.BaseGLSurfaceView;

public final class ViewReleaseTask implements Runnable {
    public final int mode;
    public final BaseGLSurfaceView view;

    public ViewReleaseTask(BaseGLSurfaceView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                RecordingRenderer renderer = this.view.renderer;
                // The field is nulled after release so a repeat run skips it.
                if (renderer.surfaceTexture != null) {
                    DebugLog.log("BaseGLSurfaceView", "renderer pausing -- releasing SurfaceTexture");
                    renderer.surfaceTexture.release();
                    renderer.surfaceTexture = null;
                }
                GlProgram program = renderer.program;
                if (program != null) {
                    // GLES20 calls act on the GL context current on the calling thread, so this
                    // must run where the renderer's context is current.
                    GLES20.glDeleteProgram(program.programId);
                    program.programId = -1;
                    int[] textures = program.textureIds;
                    if (textures != null) {
                        // A count of 1 deletes only the first id in each array.
                        GLES20.glDeleteTextures(1, textures, 0);
                        program.textureIds = null;
                    }
                    int[] framebuffers = program.framebufferIds;
                    if (framebuffers != null) {
                        GLES20.glDeleteFramebuffers(1, framebuffers, 0);
                        program.framebufferIds = null;
                    }
                }
                // -1 clears the size; RenderTask mode 0 is what stores a real one again.
                renderer.surfaceHeight = -1;
                renderer.surfaceWidth = -1;
                return;
            }
            default: {
                RecordingRenderer renderer = this.view.renderer;
                renderer.getClass();
                Log.d("BaseGLSurfaceView", "changeRecordingState: was " + renderer.recording + " now false");
                renderer.recording = false;
                SurfaceEncoder encoder = renderer.encoder;
                // Only a finished encoder is stopped and the frame count reset; otherwise
                // recording is just flagged off.
                if (encoder != null && encoder.isFinished()) {
                    encoder.stopRecording();
                    renderer.frameCount = 0;
                    return;
                }
                return;
            }
        }
    }
}
