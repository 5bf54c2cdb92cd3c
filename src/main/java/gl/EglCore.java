/*
 * Sets up EGL in a fixed order. It gets the default display, initializes it, and picks an RGBA8888
 * GLES 2 config with the recordable flag. It then creates a context that can share objects with a
 * given context. Window surfaces use that same config. Per frame, a surface is made current,
 * stamped with setPresentationTime and then swapped. release tears everything down. Failures
 * during setup, surface creation or makeCurrent throw RuntimeException.
 */
package gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL display and GLES 2 context for an encoder thread, made recordable so its window surfaces
 * can feed a MediaCodec input surface. It may share textures with another context (the preview's).
 */
public final class EglCore {
    /** EGL_RECORDABLE_ANDROID: the config can render into a video encoder's surface. */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    /**
     * When display holds EGL_NO_DISPLAY, the core is released or was never set up.
     */
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config;

    public EglCore(EGLContext sharedContext) {
        // EGL needs the EGL_NO_CONTEXT sentinel rather than null to mean "share with nothing".
        if (sharedContext == null) {
            sharedContext = EGL14.EGL_NO_CONTEXT;
        }
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        // The major and minor version numbers are written into offsets 0 and 1 of the same array.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            display = EGL14.EGL_NO_DISPLAY;
            throw new RuntimeException("unable to initialize EGL14");
        }
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only one config is requested. A call can return true with a count of 0 when nothing
        // matched, so both results are checked.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new RuntimeException("unable to find a recordable RGB8888 EGL config");
        }
        config = configs[0];
        // Client version 2 matches the ES2 renderable bit requested in the config.
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        context = EGL14.eglCreateContext(display, config, sharedContext, contextAttributes, 0);
        checkEglError("eglCreateContext");
    }

    /** A window surface drawing into the given Surface (for example an encoder's input). */
    public EGLSurface createWindowSurface(Surface surface) {
        int[] surfaceAttributes = {EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, surfaceAttributes, 0);
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    public void makeCurrent(EGLSurface surface) {
        // The same surface is bound for both draw and read, so GL calls on this thread go to it
        // until the next makeCurrent.
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Returns false on failure instead of throwing. For an encoder's surface, a swap hands the
     * frame to the codec.
     */
    public boolean swapBuffers(EGLSurface surface) {
        return EGL14.eglSwapBuffers(display, surface);
    }

    /** Stamps the next frame of the surface with a time in nanoseconds, as the encoder reads it. */
    public void setPresentationTime(EGLSurface surface, long nanoseconds) {
        // Must be called before swapBuffers for the frame it stamps. Its result is not checked.
        EGLExt.eglPresentationTimeANDROID(display, surface, nanoseconds);
    }

    public void releaseSurface(EGLSurface surface) {
        EGL14.eglDestroySurface(display, surface);
    }

    /** Frees the context and display; the EglCore cannot be used afterwards. */
    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound first so it can be destroyed immediately. eglReleaseThread
            // then frees this thread's EGL state before the display is terminated.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        // These are reset so that a second release call skips the teardown.
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }

    private static void checkEglError(String operation) {
        int error = EGL14.eglGetError();
        // eglGetError reports the last error on this thread. Anything other than EGL_SUCCESS
        // becomes an exception naming the operation and the hex code.
        if (error != EGL14.EGL_SUCCESS) {
            throw new RuntimeException(operation + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }
}
