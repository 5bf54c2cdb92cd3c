package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/** Stand-in for a stored string setting of measurement: k reads it, l writes it (null removes). */
public final class g7 {
    private final SharedPreferences preferences;
    private final String key;

    public g7(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String k() {
        return preferences.getString(key, null);
    }

    public void l(String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
