package app.measurement.ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.measurement.j0;

import app.tasks.TaskRunnable;

/** Stand-in for the connection to the Install Referrer service of one package. */
public final class ReferrerConnection implements ServiceConnection {
    public final ReferrerClient client;
    public final String packageName;

    public ReferrerConnection(ReferrerClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }

    /** Asks the service for the referrer on the worker thread (TaskRunnable kind 19). */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.serviceHost.scheduler.post(new TaskRunnable(this, binder == null ? null : new j0(binder), this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
