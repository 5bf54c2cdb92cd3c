// Stand-in for the measurement SDK's on-event listener.
package app.measurement.ipc;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
