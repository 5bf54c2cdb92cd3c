package app.measurement.ipc;

import android.content.SharedPreferences;

/** Stand-in: when an IABTCF_* preference changes, the front end's TCF job runs again. */
public final class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Frontend frontend;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (frontend != null && frontend.tcfTask != null && key != null && key.startsWith("IABTCF_")) {
            frontend.tcfTask.schedule();
        }
    }
}
