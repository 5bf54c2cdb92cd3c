/*
 * Logs once, at info level under the tag MobileAds, when ad SDK initialization finishes.
 */
package startup

import android.util.Log
import com.google.android.gms.ads.OnInitializationCompleteListener

/** Told by MobileAds when the ads SDK has started. */
class InitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete() {
        Log.i("MobileAds", "initialization complete")
    }
}
