// Stand-in for the ads SDK's ad loader handle that an ad loader builder returns.
package ads.client;

import android.os.IInterface;

public interface AdLoader extends IInterface {
}
