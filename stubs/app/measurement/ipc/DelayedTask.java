package app.measurement.ipc;

/** Stand-in for a measurement task due at scheduledAt (0 when not scheduled). */
public abstract class DelayedTask {
    public volatile long scheduledAt;

    public abstract void onTrigger();
}
