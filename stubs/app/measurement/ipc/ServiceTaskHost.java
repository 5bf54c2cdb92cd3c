package app.measurement.ipc;

import com.google.android.gms.measurement.internal.b;

/** Stand-in for the service side a conditional-property task runs against. */
public final class ServiceTaskHost {
    public final b service;

    public ServiceTaskHost(b service) {
        this.service = service;
    }
}
