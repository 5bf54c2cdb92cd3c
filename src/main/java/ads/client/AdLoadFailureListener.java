/*
 * Binder-facing callback interface whose single method receives a zze when an ad load fails.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdLoadFailureListener extends IInterface {
    void onAdLoadFailed(zze error);
}
