package app.measurement.ipc;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Stand-in for measurement's Install Referrer client: whether the Play Store service is there. */
public final class ReferrerClient {
    public final ServiceHost serviceHost;
    public boolean pending;

    public ReferrerClient(ServiceHost serviceHost) {
        this.serviceHost = serviceHost;
    }

    public boolean isAvailable() {
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                .setPackage("com.android.vending");
        List<ResolveInfo> services = serviceHost.context.getPackageManager().queryIntentServices(intent, 0);
        return services != null && !services.isEmpty();
    }

    public boolean isPending() {
        return pending;
    }
}
