// Stand-in for the measurement service's host: it holds the service's logger.
package app.measurement.ipc;

public final class ServiceHost {
    public final ServiceLogger logger = new ServiceLogger();

    /** Fails unless the component exists and is initialised. */
    public static void checkInitialized(ServiceLogger component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
