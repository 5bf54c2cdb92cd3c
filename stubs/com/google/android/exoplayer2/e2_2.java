package com.google.android.exoplayer2;

/**
 * Stand-in for the shortened name of ExoPlayer's PlayerMessage: target a gets message type d with
 * payload e; b marks it processed and wakes whoever waits for that.
 */
public final class e2_2 {
    /** Receives player messages. */
    public interface Target {
        void c(int messageType, Object payload) throws ExoPlaybackException;
    }

    public final Target a;
    public final int d;
    public final Object e;
    public boolean processed;
    public boolean delivered;

    public e2_2(Target target, int type, Object payload) {
        this.a = target;
        this.d = type;
        this.e = payload;
    }

    public synchronized void b(boolean isDelivered) {
        this.delivered |= isDelivered;
        this.processed = true;
        notifyAll();
    }
}
