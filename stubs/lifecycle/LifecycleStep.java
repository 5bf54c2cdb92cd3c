// Stand-in for Play services' deferred lifecycle steps (the dynamic-module SDK is not used here):
// kind 0 is onStart, kind 1 onResume, kind 2 onCreate with its saved state. The state number orders
// them (create 1, start 4, resume 5) for DeferredLifecycleHelper.clearPendingSteps.
package lifecycle;

import android.os.Bundle;

public final class LifecycleStep {
    public final DeferredLifecycleHelper helper;
    public final int kind;
    public final Bundle savedState;

    public LifecycleStep(DeferredLifecycleHelper helper, int kind) {
        this(helper, kind, null);
    }

    public LifecycleStep(DeferredLifecycleHelper helper, int kind, Bundle savedState) {
        this.helper = helper;
        this.kind = kind;
        this.savedState = savedState;
    }

    public int getState() {
        switch (kind) {
            case 0: return 4;
            case 1: return 5;
            default: return 1;
        }
    }

    public void run(LifecycleDelegate delegate) {
        switch (kind) {
            case 0: delegate.onStart(); break;
            case 1: delegate.onResume(); break;
            default: delegate.onCreate(savedState); break;
        }
    }
}
