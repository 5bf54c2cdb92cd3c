/*
 * Drives a dedicated encoder thread for SurfaceTexture frames. startRecording spawns the thread,
 * which installs an EncoderHandler(2) and signals ready under lock. After that, callers reach it
 * only by messages: 0 carries the config, 2 a frame's timestamp and transform, 3 a texture id, and
 * stopRecording sends 1 and 5. ready and finished are guarded by lock, while released is volatile
 * and read without it. When the looper quits, run clears the handler and both flags, so a later
 * startRecording can spawn a fresh thread.
 */
package encoder;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.render.EncoderHandler;
import app.render.FrameListener;
import common.DebugLog;
import gl.EglCore;
import gl.FrameRenderer;

public final class SurfaceEncoder implements Runnable {
    public static final int STATE_IDLE = 0;
    public Object lock = new Object();
    public int frameCount;
    public volatile EncoderHandler encoderHandler;
    public Handler handler;

    public EncoderOutput output;

    public EglCore eglCore;

    public FrameRenderer renderer;
    public FrameAnalyzer config;
    public boolean ready;
    public boolean finished;
    public FrameListener listener;
    public volatile boolean released;

    public final void onFrameAvailable(SurfaceTexture texture) {
        // Checked without the lock as a cheap early exit; frames arriving before the thread is
        // ready are dropped by the block below.
        if (this.released) {
            return;
        }

        Object obj = this.lock;

        synchronized (obj) {
            if (!this.ready) {
                return;
            }
        }
        // Each frame gets its own array because it is handed off with the message.
        float[] transform = new float[16];
        texture.getTransformMatrix(transform);
        long timestamp = texture.getTimestamp();

        // A zero timestamp is logged and the frame dropped. Otherwise, for example, 0x100000005
        // goes out as arg1 1 and arg2 5.
        if (timestamp == 0) {
            Log.w("f", "HEY: got SurfaceTexture with timestamp of zero");
        } else {
            // The timestamp travels as its high and low 32-bit halves.
            this.encoderHandler.sendMessage(this.encoderHandler.obtainMessage(2, (int) (timestamp >> 32), (int) timestamp, transform));
        }
    }

    public final boolean isFinished() {
        Object obj = this.lock;
        synchronized (obj) {
            return this.finished;
        }
    }

    public final void setTextureId(int id) {
        if (this.released) {
            return;
        }
        Object obj = this.lock;
        synchronized (obj) {
            if (!this.ready) {
                return;
            }
        }
        // The id travels as arg1, with arg2 0 and no object.
        this.encoderHandler.sendMessage(this.encoderHandler.obtainMessage(3, id, 0, null));
    }

    /**
     * Starts the encoder thread and hands it the config (message 0). Returns once the thread's
     * handler is ready; a second call while it runs does nothing. finished is true while it runs.
     */
    public final void startRecording(EglEncoderConfig config) {
        synchronized (this.lock) {
            if (this.finished) {
                Log.w("f", "Encoder thread already running");
                return;
            }
            this.finished = true;
            this.released = false;
            new Thread(this, "SurfaceEncoder").start();
            // wait() releases lock, letting the new thread enter its synchronized block in run and
            // set ready.
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException ignored) {
                    // Keeps waiting until the thread is ready.
                }
            }
        }
        // Sent after leaving the lock; encoderHandler is non-null here because ready was seen
        // true.
        this.encoderHandler.sendMessage(this.encoderHandler.obtainMessage(0, config));
    }

    public final void stopRecording() {
        DebugLog.log("f", "stopRecording");
        // Does not check ready, so before the thread has started encoderHandler is null and this
        // throws NullPointerException.
        this.encoderHandler.sendMessage(this.encoderHandler.obtainMessage(1));
        this.encoderHandler.sendMessage(this.encoderHandler.obtainMessage(5));
    }

    @Override
    public final void run() {
        Looper.prepare();
        Object obj = this.lock;

        synchronized (obj) {
            EncoderHandler encoderHandler = new EncoderHandler(2);
            encoderHandler.ownerRef = new WeakReference(this);
            this.encoderHandler = encoderHandler;
            this.ready = true;
            this.lock.notify();
        }
        Looper.loop();
        Log.d("f", "Encoder thread exiting");
        Object obj2 = this.lock;
        synchronized (obj2) {
            this.ready = false;
            this.encoderHandler = null;
            this.finished = false;
        }
    }
}
