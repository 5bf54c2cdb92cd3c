package app.measurement.ipc;

import android.os.Bundle;

/** Stand-in for measurement's event listener: told each logged event. */
public interface EventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
