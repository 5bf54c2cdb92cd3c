package preview;

/** Stand-in: told a new state code (DispatchRunnable branch 18). */
public interface PreviewLayoutListener {
    void onStateChanged(int state);
}
