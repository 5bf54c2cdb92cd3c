package api;

/** Stand-in for Play services' ListenerHolder.Notifier: tells one listener something. */
public interface ListenerNotifier {
    void notifyListener(Object listener);
}
