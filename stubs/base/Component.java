package base;

import app.measurement.ipc.PreferenceStore;
import app.measurement.ipc.ServiceHost;
import app.measurement.ipc.ServiceLogger;

/**
 * Stand-in for a part of the measurement runtime: host is the ServiceHost it belongs to; work on
 * it must run on the host's worker thread.
 */
public abstract class Component {
    public final Object host;
    public boolean initialized;

    protected Component(Object host) {
        this.host = host;
    }

    public void checkOnWorkerThread() {
        ((ServiceHost) host).scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public PreferenceStore getPreferences() {
        return ((ServiceHost) host).preferences;
    }

    public ServiceLogger getLogger() {
        return ((ServiceHost) host).logger;
    }
}
