/*
 * A GLSurfaceView that, as soon as it is built, asks for an OpenGL ES 2.0 context and hands all
 * drawing to a new GlRenderer.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.camera.camera

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import render.GlRenderer

class YZJGLSurfaceView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : GLSurfaceView(context, attributeSet) {
    init {
        // Must come before setRenderer, because GLSurfaceView refuses this call once a renderer is
        // set.
        setEGLContextClientVersion(2)
        setRenderer(GlRenderer())
    }
}
