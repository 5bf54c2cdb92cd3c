// Stand-in for the measurement SDK's dynamite service; c is its service host, null until the
// service starts.
package com.google.android.gms.measurement.internal;

import app.measurement.ipc.ServiceHost;

public class AppMeasurementDynamiteService {
    public ServiceHost c;
}
