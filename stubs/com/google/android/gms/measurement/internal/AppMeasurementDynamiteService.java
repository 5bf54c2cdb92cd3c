package com.google.android.gms.measurement.internal;

import app.measurement.ipc.ServiceHost;

/** Stand-in for Play services' measurement service entry point: c is the measurement it runs. */
public class AppMeasurementDynamiteService {
    public ServiceHost c;
}
