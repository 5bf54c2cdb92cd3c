// Stand-in for Play services' DeferredLifecycleHelper (the dynamic-module SDK is not used here): a
// step runs on the delegate at once when it exists; otherwise it is queued, the delegate is created
// and the queue runs. Until then the saved state is kept here.
package lifecycle;

import android.os.Bundle;

import java.util.LinkedList;

public class DeferredLifecycleHelper {
    /** Makes the delegate; here it is made at once. */
    public interface Factory {
        LifecycleDelegate create();
    }

    public LifecycleDelegate delegate;
    public Bundle savedState;
    private final LinkedList<LifecycleStep> pending = new LinkedList<>();
    private final Factory factory;

    public DeferredLifecycleHelper(Factory factory) {
        this.factory = factory;
    }

    public void runStep(Bundle state, LifecycleStep step) {
        if (delegate != null) {
            step.run(delegate);
            return;
        }
        pending.add(step);
        if (state != null) {
            if (savedState == null) savedState = new Bundle();
            savedState.putAll(state);
        }
        // Play services asks the subclass's createDelegate, which may give the delegate later;
        // here the factory gives it at once, so the queue runs within this call.
        delegate = factory.create();
        while (!pending.isEmpty()) pending.removeFirst().run(delegate);
        savedState = null;
    }

    /** Drops queued steps from the end while they reach the given state or beyond. */
    public void clearPendingSteps(int state) {
        while (!pending.isEmpty() && pending.getLast().getState() >= state) {
            pending.removeLast();
        }
    }
}
