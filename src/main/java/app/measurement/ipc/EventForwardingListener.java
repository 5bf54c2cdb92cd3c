/*
 * Passes each event to a delegate binder object and, when that cross-process call fails with
 * RemoteException, logs the failure through the service's host logger instead of letting it reach
 * the caller.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventForwardingListener implements EventListener {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.t0_2 delegate;

    public EventForwardingListener(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.t0_2 delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        try {
            // Arguments keep the order they arrived in; the listener adds nothing and returns
            // nothing.
            this.delegate.O2(timestamp, params, origin, name);
        } catch (RemoteException remoteException) {
            ServiceHost appMeasurement = this.service.c;
            // With no host attached, the failure is dropped without a log entry.
            if (appMeasurement != null) {
                ServiceLogger serviceLogger = appMeasurement.logger;
                ServiceHost.checkInitialized(serviceLogger);
                serviceLogger.error.log(remoteException, "Event listener threw exception");
            }
        }
    }
}
