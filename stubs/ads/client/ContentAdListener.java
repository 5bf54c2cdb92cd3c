// Stand-in for the ads SDK's listener of loaded ContentAd ads (a binder callback).
package ads.client;

import android.os.IInterface;

public interface ContentAdListener extends IInterface {
}
