package util;

/** Stand-in: told a new state code (DispatchRunnable branch 18). */
public interface StateListener {
    void onStateChanged(int state);
}
