package app.measurement.ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.tasks.TaskRunnable;

/**
 * Stand-in for the service client's connection to the measurement service. A disconnect is
 * handled on the worker thread (TaskRunnable's default kind).
 */
public final class MeasurementConnection implements ServiceConnection {
    public final ServiceClient client;

    public MeasurementConnection(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // No measurement service binder can be read here; the client keeps queueing.
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((ServiceHost) client.host).scheduler.post(new TaskRunnable(29, name, this));
    }
}
