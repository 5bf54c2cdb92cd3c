package events;

/** Stand-in: one analytics listener call: its time, its value and which call it is. */
public final class EventCall {
    public final Object eventTime;
    public final Object value;
    public final int kind;

    public EventCall(Object eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
