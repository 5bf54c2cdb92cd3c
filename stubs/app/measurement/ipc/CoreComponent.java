package app.measurement.ipc;

/** Stand-in for measurement's core component: started once at initialisation. */
public final class CoreComponent {
    public final ServiceHost host;
    public boolean started;

    public CoreComponent(ServiceHost host) {
        this.host = host;
    }

    public void start() {
        started = true;
    }
}
