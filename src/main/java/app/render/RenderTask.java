/*
 * Runnable that applies a width and height to a target picked by mode: mode 0 stores them on a
 * BaseGLSurfaceView's renderer and sets its sizeChanged flag, and any other mode passes them to
 * SurfaceEdge.d.
 */
package app.render;

import androidx.camera.core.processing.SurfaceEdge;

import telvotia.timestampcamera.geotagphoto.gpscamera.tools.camera.view.base.BaseGLSurfaceView;

public final class RenderTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int width;
    public final int height;

    public RenderTask(Object target, int width, int height, int mode) {
        this.mode = mode;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // target must be a BaseGLSurfaceView in mode 0 and a SurfaceEdge otherwise, or the
                // cast throws ClassCastException.
                RecordingRenderer renderer = ((BaseGLSurfaceView) this.target).renderer;
                renderer.surfaceWidth = this.width;
                renderer.surfaceHeight = this.height;
                renderer.sizeChanged = true;
                return;
            default:
                SurfaceEdge.d((SurfaceEdge) this.target, this.width, this.height);
                return;
        }
    }
}
