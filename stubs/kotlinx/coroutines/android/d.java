package kotlinx.coroutines.android;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.t_2;

/** Stand-in for kotlinx-coroutines-android's HandlerContext: runs blocks on a Handler's thread. */
public final class d extends t_2 {
    public final Handler handler;

    public d(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Refused posts are dropped; kotlinx reroutes them.
        handler.post(block);
    }
}
