// Stand-in for Play services' LifecycleDelegate (the dynamic-module SDK is not used here): what a
// MapView forwards its owner's lifecycle to.
package lifecycle;

import android.os.Bundle;

/**
 * Unlike Play services' LifecycleDelegate, this interface has no onInflate, onCreateView or
 * onDestroyView.
 */
public interface LifecycleDelegate {
    void onCreate(Bundle savedState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void saveState(Bundle outState);
}
