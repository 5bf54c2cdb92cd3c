// Stand-in for the ads SDK's listener of loaded AppInstallAd ads (a binder callback).
package ads.client;

import android.os.IInterface;

public interface AppInstallAdListener extends IInterface {
}
