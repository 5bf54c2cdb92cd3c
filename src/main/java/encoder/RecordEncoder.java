/*
 * Runs an encoder message loop on whichever thread executes run. That thread prepares a Looper,
 * publishes an EncoderHandler(3) under lock, sets ready and notifies, then processes messages
 * until the looper quits. stopRecord posts messages 1 then 5 to that handler. Once the loop ends,
 * the post-loop block clears the handler and the flags.
 */
package encoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.render.EncoderHandler;
import app.render.FrameListener;
import gl.EglCore;

public final class RecordEncoder implements Runnable {
    public static final int STATE_IDLE = 0;
    public final Object lock = new Object();
    public int frameCount;
    public volatile EncoderHandler encoderHandler;
    public EncoderOutput output;
    public EglCore eglCore;
    public int width;
    public FrameAnalyzer config;
    public boolean ready, stopped, recording;
    public FrameListener surfaceSource;
    public final Handler mainHandler;


    public final void stopRecord() {
        Log.d("i", "stopRecord.");
        this.recording = false;
        // encoderHandler is null until run publishes it and again after the loop ends, so a call
        // at either time throws NullPointerException; the two messages are queued in this order.
        this.encoderHandler.sendMessage(this.encoderHandler.obtainMessage(1));
        this.encoderHandler.sendMessage(this.encoderHandler.obtainMessage(5));
    }

    @Override
    public final void run() {
        Looper.prepare();
        Object obj = this.lock;

        synchronized (obj) {
            EncoderHandler encoderHandler = new EncoderHandler(3);
            encoderHandler.ownerRef = new WeakReference(this);
            this.encoderHandler = encoderHandler;
            this.ready = true;
            this.lock.notify();
        }

        Looper.loop();
        Log.d("i", "Encoder thread exiting");
        Object obj2 = this.lock;
        synchronized (obj2) {
            this.ready = false;
            this.encoderHandler = null;
            this.stopped = false;
        }
    }

    public RecordEncoder(Context context) {
        this.mainHandler = new Handler(context.getMainLooper());
    }
}
