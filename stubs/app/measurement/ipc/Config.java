package app.measurement.ipc;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzim;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for measurement's configuration: flag values and the app's manifest meta-data
 * (google_analytics_* keys).
 */
public final class Config {
    public final Bundle metaData;
    public final Map<String, Boolean> flags = new HashMap<>();
    public String debugApp;
    public boolean packageSide;

    public Config(Bundle metaData) {
        this.metaData = metaData != null ? metaData : new Bundle();
    }

    public boolean isEnabled(String appId, Flag flag) {
        Boolean value = flags.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }

    /** A meta-data boolean, or null when absent. */
    public Boolean getBoolean(String key) {
        return metaData.containsKey(key) ? metaData.getBoolean(key) : null;
    }

    /** A meta-data consent setting: absent is UNINITIALIZED; with allowPolicy, "eu_consent_policy" is POLICY. */
    public zzim getConsentSetting(String key, boolean allowPolicy) {
        Object value = metaData.get(key);
        if (value == null) {
            return zzim.UNINITIALIZED;
        }
        if (Boolean.TRUE.equals(value) || "true".equals(value)) {
            return zzim.GRANTED;
        }
        if (Boolean.FALSE.equals(value) || "false".equals(value)) {
            return zzim.DENIED;
        }
        return allowPolicy && "eu_consent_policy".equals(value) ? zzim.POLICY : zzim.UNINITIALIZED;
    }

    public boolean isPackageSide() {
        return packageSide;
    }
}
