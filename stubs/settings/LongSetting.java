package settings;

import android.content.SharedPreferences;

/** Stand-in for a stored long setting of measurement: get and set, 0 when unset. */
public final class LongSetting {
    private final SharedPreferences preferences;
    private final String key;

    public LongSetting(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long get() {
        return preferences.getLong(key, 0L);
    }

    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
