/*
 * handleMessage resolves the weak owner first, handles quit for any owner, then sends the rest by
 * owner type. For a SurfaceEncoder, start opens the EncoderOutput, an EglCore on the config's
 * context and a window surface over the output's input surface; each frame drains pending output,
 * draws the stored texture, stamps the time and swaps. Stop releases output, renderer, window
 * surface and EGL in that order; a RecordEncoder takes only stop. The window surface and texture
 * id stay on this handler.
 */
package app.render;

import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;

import encoder.EglEncoderConfig;
import encoder.EncoderOutput;
import encoder.RecordEncoder;
import encoder.SurfaceEncoder;
import gl.EglCore;
import gl.FrameRenderer;
import gl.GlProgram;

/**
 * The message loop of an encoder thread (kind 2: encoder.SurfaceEncoder, kind 3:
 * encoder.RecordEncoder). Messages: 0 start with an EglEncoderConfig, 1 stop, 2 a frame is
 * available (time in arg1/arg2, texture transform in obj), 3 the texture id to draw (arg1), 5 quit
 * the loop. It holds the encoder only weakly, and keeps the thread's EGL surface and texture id.
 */
public final class EncoderHandler extends Handler {
    private static final String TAG = "EncoderHandler";
    public static final int MSG_START_RECORDING = 0;
    public static final int MSG_STOP_RECORDING = 1;
    public static final int MSG_FRAME_AVAILABLE = 2;
    public static final int MSG_SET_TEXTURE_ID = 3;
    public static final int MSG_QUIT = 5;

    public final int kind;
    /**
     * Weak, so a queued message does not keep the encoder alive; its raw type is why the owner is
     * type-checked at use.
     */
    public WeakReference ownerRef;
    private EGLSurface windowSurface;
    private int textureId = -1;

    /** Built on the encoder thread after Looper.prepare(), so it serves that thread's loop. */
    public EncoderHandler(int kind) {
        // myLooper() is null on a thread without Looper.prepare(), and construction then fails.
        super(Looper.myLooper());
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        Object owner = ownerRef == null ? null : ownerRef.get();
        // Checked before anything else: once the owner is collected, every message, quit included,
        // is logged and dropped.
        if (owner == null) {
            Log.w(TAG, "EncoderHandler.handleMessage: encoder is null");
            return;
        }
        // Messages run in order, so a stop posted earlier has already been handled; quit()
        // discards whatever is still queued.
        if (msg.what == MSG_QUIT) {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
            return;
        }
        if (owner instanceof SurfaceEncoder) {
            handleSurfaceEncoder((SurfaceEncoder) owner, msg);
        } else if (owner instanceof RecordEncoder) {
            handleRecordEncoder((RecordEncoder) owner, msg);
        }
    }

    private void handleSurfaceEncoder(SurfaceEncoder encoder, Message msg) {
        switch (msg.what) {
            case MSG_START_RECORDING: {
                EglEncoderConfig config = (EglEncoderConfig) msg.obj;
                Log.d(TAG, "handleStartRecording " + config);
                encoder.frameCount = 0;
                encoder.output = openOutput(config);
                encoder.eglCore = new EglCore(config.eglContext);
                // Order matters: the output's input surface must exist before the EGL surface
                // wraps it, and a context must be current before the renderer creates GL objects.
                windowSurface = encoder.eglCore.createWindowSurface(encoder.output.inputSurface);
                encoder.eglCore.makeCurrent(windowSurface);
                encoder.renderer = new FrameRenderer(new GlProgram());
                return;
            }
            case MSG_STOP_RECORDING:
                // Flagged released first, then drained with true, the flag only stop passes,
                // before anything is let go.
                encoder.released = true;
                if (encoder.output != null) {
                    encoder.output.drainEncoder(true);
                }
                releaseSurfaceEncoder(encoder);
                return;
            case MSG_FRAME_AVAILABLE: {
                // Frames arriving before start or after stop are dropped.
                if (encoder.output == null || windowSurface == null) {
                    return;
                }
                // The time came split into its high and low 32 bits.
                long timestampNs = ((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL);
                float[] transform = (float[]) msg.obj;
                encoder.output.drainEncoder(false);
                encoder.renderer.drawFrame(textureId, transform);
                // Set before swapBuffers, because the swap is what submits the frame with that
                // presentation time.
                encoder.eglCore.setPresentationTime(windowSurface, timestampNs);
                encoder.eglCore.swapBuffers(windowSurface);
                encoder.frameCount++;
                return;
            }
            case MSG_SET_TEXTURE_ID:
                textureId = msg.arg1;
                return;
            default:
                throw new RuntimeException("Unhandled msg what=" + msg.what);
        }
    }

    private void handleRecordEncoder(RecordEncoder encoder, Message msg) {
        switch (msg.what) {
            case MSG_STOP_RECORDING:
                if (encoder.output != null) {
                    encoder.output.drainEncoder(true);
                    encoder.output.release();
                    encoder.output = null;
                }
                releaseEgl(encoder.eglCore);
                encoder.eglCore = null;
                encoder.stopped = true;
                return;
            default:
                throw new RuntimeException("Unhandled msg what=" + msg.what);
        }
    }

    private static EncoderOutput openOutput(EglEncoderConfig config) {
        try {
            // The IOException becomes unchecked and escapes handleMessage on the encoder thread.
            return new EncoderOutput(config.width, config.height, config.bitRate, config.outputFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void releaseSurfaceEncoder(SurfaceEncoder encoder) {
        if (encoder.output != null) {
            encoder.output.release();
            encoder.output = null;
        }
        if (encoder.renderer != null) {
            encoder.renderer.release();
            encoder.renderer = null;
        }
        releaseEgl(encoder.eglCore);
        encoder.eglCore = null;
    }

    /**
     * The window surface belongs to the core's display, so it is released first, then the core.
     */
    private void releaseEgl(EglCore eglCore) {
        if (eglCore == null) {
            return;
        }
        if (windowSurface != null) {
            eglCore.releaseSurface(windowSurface);
            windowSurface = null;
        }
        eglCore.release();
    }
}
