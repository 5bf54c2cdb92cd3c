// Stand-in for Play services maps' IOnMapCapabilitiesChangedListener (the maps SDK is not used here).
package mapinternal;

import android.os.IInterface;

public interface CapabilitiesListenerHandle extends IInterface {
}
