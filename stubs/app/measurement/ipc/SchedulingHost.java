package app.measurement.ipc;

/** Stand-in for something that runs delayed tasks on the measurement scheduler. */
public final class SchedulingHost {
    public final ServiceHost host;

    public SchedulingHost(ServiceHost host) {
        this.host = host;
    }

    /** Fails when the runtime is gone. */
    public void verifyAccess() {
        ServiceHost.requireStarted(host);
    }

    public Scheduler getScheduler() {
        return host.scheduler;
    }
}
