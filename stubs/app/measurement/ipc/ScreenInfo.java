package app.measurement.ipc;

/** Stand-in for the screen on show: its id, name and class. */
public final class ScreenInfo {
    public final long screenId;
    public final String screenName;
    public final String screenClass;

    public ScreenInfo(long screenId, String screenName, String screenClass) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
