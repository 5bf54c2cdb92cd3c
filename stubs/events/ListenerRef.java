package events;

/** Stand-in for Play services' ListenerHolder: the listener, or null once cleared. */
public final class ListenerRef {
    public volatile Object listener;

    public ListenerRef(Object listener) {
        this.listener = listener;
    }
}
