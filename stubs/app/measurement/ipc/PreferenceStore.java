package app.measurement.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.g7;

import base.Component;
import settings.LongSetting;

/**
 * Stand-in for measurement's stored state ("com.google.android.gms.measurement.prefs"): consent,
 * ids, first-open time, session, trigger timestamps. The settings exist once initPrefs has run.
 */
public final class PreferenceStore extends Component {
    /** A stored Bundle of string values. */
    public final class BundleSetting {
        private final String key;

        BundleSetting(String key) {
            this.key = key;
        }

        public Bundle get() {
            Bundle bundle = new Bundle();
            String stored = getSharedPreferences().getString(key, null);
            if (stored != null) {
                for (String pair : stored.split("&")) {
                    int equals = pair.indexOf('=');
                    if (equals > 0) {
                        bundle.putString(pair.substring(0, equals), pair.substring(equals + 1));
                    }
                }
            }
            return bundle;
        }
    }

    /** A stored flag. */
    public final class BooleanSetting {
        private final String key;

        BooleanSetting(String key) {
            this.key = key;
        }

        public boolean get() {
            return getSharedPreferences().getBoolean(key, false);
        }

        public void set(boolean value) {
            getSharedPreferences().edit().putBoolean(key, value).apply();
        }
    }

    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    public SharedPreferences cachedPrefs;
    public g7 adsPersonalization;
    public g7 pendingReferrer;
    public g7 cachedInstanceId;
    public g7 featureRollouts;
    public LongSetting firstOpenTime;
    public LongSetting sessionId;
    public LongSetting lastActive;
    public BundleSetting defaultEventParams;
    public BooleanSetting firstRunFlag;

    public PreferenceStore(ServiceHost host) {
        super(host);
    }

    public void initPrefs() {
        cachedPrefs = ((ServiceHost) host).context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        adsPersonalization = new g7(cachedPrefs, "personalized_ads");
        pendingReferrer = new g7(cachedPrefs, "deferred_attribution_cache");
        cachedInstanceId = new g7(cachedPrefs, "app_instance_id");
        featureRollouts = new g7(cachedPrefs, "feature_rollouts");
        firstOpenTime = new LongSetting(cachedPrefs, "first_open_time");
        sessionId = new LongSetting(cachedPrefs, "session_id");
        lastActive = new LongSetting(cachedPrefs, "last_pause_time");
        defaultEventParams = new BundleSetting("default_event_parameters");
        firstRunFlag = new BooleanSetting("has_been_opened");
    }

    public SharedPreferences getSharedPreferences() {
        return cachedPrefs;
    }

    /** The app's default preferences, where consent frameworks (IABTCF_*) write. */
    public SharedPreferences getDefaultPreferences() {
        Context context = ((ServiceHost) host).context;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public ConsentState getConsent() {
        String stored = cachedPrefs.getString("consent_settings", "");
        Bundle values = new Bundle();
        for (String pair : stored.split(";")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.putString(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        return ConsentState.fromBundle(cachedPrefs.getInt("consent_source", 100), values);
    }

    public boolean acceptsConsentSource(int source) {
        return ConsentState.isAllowed(source, cachedPrefs.getInt("consent_source", 100));
    }

    public void setDeferredCollection(boolean deferred) {
        cachedPrefs.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** Trigger source id to the timestamp of its last registered trigger. */
    public SparseArray<Long> getTriggerTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        String stored = cachedPrefs.getString("trigger_uri_timestamps", "");
        for (String pair : stored.split(",")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                timestamps.put(Integer.parseInt(pair.substring(0, colon)), Long.parseLong(pair.substring(colon + 1)));
            }
        }
        return timestamps;
    }

    public void setTriggerTimestamps(SparseArray<Long> timestamps) {
        StringBuilder stored = new StringBuilder();
        for (int i = 0; i < timestamps.size(); i++) {
            if (i > 0) {
                stored.append(',');
            }
            stored.append(timestamps.keyAt(i)).append(':').append(timestamps.valueAt(i));
        }
        cachedPrefs.edit().putString("trigger_uri_timestamps", stored.toString()).apply();
    }

    /** Whether more than 30 minutes passed since the app was last active. */
    public boolean isSessionExpired(long nowMillis) {
        // The timeout is fixed at 30 minutes. Firebase Analytics uses 30 minutes only as its
        // default and lets an app change it with setSessionTimeoutDuration, which has no
        // counterpart here.
        return nowMillis - lastActive.get() > SESSION_TIMEOUT_MS;
    }
}
