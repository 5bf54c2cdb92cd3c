/*
 * Binds an IBinder to the xa base with the IAdLoaderBuilderCreator interface descriptor and a
 * trailing 0.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.xa;

public final class AdLoaderBuilderCreatorProxy extends xa {
    public AdLoaderBuilderCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 0);
    }
}
