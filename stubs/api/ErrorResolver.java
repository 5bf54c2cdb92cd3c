package api;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import availability.GoogleApiAvailability;

/**
 * Stand-in for Play services' error-resolving lifecycle callback: whether it is started, the
 * pending resolution, the availability helper and the manager it reports to.
 */
public class ErrorResolver extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public boolean started;
    public final AtomicReference<FailedConnection> pendingResolution = new AtomicReference<>();
    public final GoogleApiAvailability availability;
    public final ApiManager apiManager;

    public ErrorResolver(LifecycleHost host, GoogleApiAvailability availability, ApiManager apiManager) {
        super(host);
        this.availability = availability;
        this.apiManager = apiManager;
    }

    /** The user closed the error dialog: the failure is reported as it is. */
    @Override
    public void onCancel(DialogInterface dialog) {
        FailedConnection failed = pendingResolution.getAndSet(null);
        if (failed != null) {
            apiManager.reportFailure(failed.result, failed.clientId);
        }
    }
}
