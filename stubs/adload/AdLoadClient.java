package adload;

import android.content.Context;
import android.os.RemoteException;

/** Stand-in for the ads SDK's ad loader: its context and the remote loader service. */
public final class AdLoadClient {
    /** The remote ad loader. */
    public interface Service {
        void loadAd(Object request) throws RemoteException;
    }

    public final Context context;
    public final Service service;

    public AdLoadClient(Context context, Service service) {
        this.context = context;
        this.service = service;
    }
}
