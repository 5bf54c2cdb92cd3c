package app.measurement.ipc;

import android.util.Log;

import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import base.Component;

/**
 * Stand-in for measurement's client of the measurement service: tasks wait in a queue until a
 * service is connected (service stays null while none is bound, which is always the case here).
 */
public final class ServiceClient extends Component {
    public IMeasurementService service;
    public final List<Runnable> pending = new ArrayList<>();
    public boolean remote;
    public long lastActivityMillis;

    public ServiceClient(ServiceHost host) {
        super(host);
    }

    public void initialize() {
        initialized = true;
    }

    public void connect() {
        if (service != null) {
            List<Runnable> tasks = new ArrayList<>(pending);
            pending.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    public void disconnect() {
        service = null;
    }

    public boolean isRemote() {
        return remote;
    }

    public MeasurementUtils getUtils() {
        return ((ServiceHost) host).utils;
    }

    /** Runs the task now when connected, else once a service connects. */
    public void enqueue(Runnable task) {
        if (service != null) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    /** The app info the service identifies this app by. */
    public zzo buildAppInfo(boolean forUpload) {
        AppIdentity identity = ((ServiceHost) host).getAppIdentity();
        return new zzo(identity.appId != null ? identity.appId : identity.getAppPackage(), identity.getGmpAppId());
    }

    /** Puts the cached app instance id into the reference. */
    public void requestInstanceId(AtomicReference<String> result) {
        synchronized (result) {
            result.set(getPreferences().cachedInstanceId.k());
            result.notifyAll();
        }
    }

    /** The consent changed: the service is told with the next upload. */
    public void updateConsent(boolean immediately) {
        Log.d("FA", "Consent update queued, immediately: " + immediately);
    }

    public void recordActivity() {
        lastActivityMillis = System.currentTimeMillis();
    }
}
