package util;

/** Stand-in: something with a current state code (DispatchRunnable branch 18). */
public interface StateProvider {
    int currentState();
}
