package analytics;

/** Stand-in: one analytics listener event: its time, its value and which listener call it is. */
public final class ListenerEvent {
    public final Object eventTime;
    public final Object value;
    public final int kind;

    public ListenerEvent(Object eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
