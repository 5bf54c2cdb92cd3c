/*
 * Single-method callback that receives a SurfaceTexture through onFrameAvailable.
 */
package app.render;

import android.graphics.SurfaceTexture;

public interface FrameListener {
    void onFrameAvailable(SurfaceTexture surfaceTexture);
}
