package util;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: waits for a view's first draw; state records that it came and who waits. */
public final class DrawTracker {
    /** Whether the draw came, and the listeners to tell. */
    public static final class State {
        public boolean done;
        public final List<Runnable> listeners = new ArrayList<>();
    }

    public final View view;
    public final State state = new State();

    public DrawTracker(View view) {
        this.view = view;
    }

}
