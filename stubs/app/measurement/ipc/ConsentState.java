package app.measurement.ipc;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzin$zza;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for measurement's storage consent: a setting per consent type and the source it came
 * from. A lower source number takes precedence (-10 manifest, 30 start-up parameters, 100 unset).
 */
public final class ConsentState {
    public final EnumMap<zzin$zza, zzim> settings = new EnumMap<>(zzin$zza.class);
    public final int source;

    public ConsentState(Map<zzin$zza, zzim> settings, int source) {
        if (settings != null) {
            this.settings.putAll(settings);
        }
        this.source = source;
    }

    public ConsentState(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.settings.put(zzin$zza.AD_STORAGE, of(adStorage));
        this.settings.put(zzin$zza.ANALYTICS_STORAGE, of(analyticsStorage));
        this.source = source;
    }

    static zzim of(Boolean value) {
        return value == null ? zzim.UNINITIALIZED : value ? zzim.GRANTED : zzim.DENIED;
    }

    static zzim of(String value) {
        return "granted".equals(value) ? zzim.GRANTED : "denied".equals(value) ? zzim.DENIED : zzim.UNINITIALIZED;
    }

    /** The "ad_storage" / "analytics_storage" values ("granted" or "denied") of a bundle. */
    public static ConsentState fromBundle(int source, Bundle bundle) {
        EnumMap<zzin$zza, zzim> settings = new EnumMap<>(zzin$zza.class);
        settings.put(zzin$zza.AD_STORAGE, of(bundle.getString("ad_storage")));
        settings.put(zzin$zza.ANALYTICS_STORAGE, of(bundle.getString("analytics_storage")));
        return new ConsentState(settings, source);
    }

    /** Whether a setting from source proposed may replace one from source stored. */
    public static boolean isAllowed(int proposed, int stored) {
        return proposed <= stored;
    }

    public boolean hasAnySetting() {
        for (zzim value : settings.values()) {
            if (value != zzim.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    /** Not denied: an unset type counts as granted. */
    public boolean isGranted(zzin$zza type) {
        return settings.get(type) != zzim.DENIED;
    }

    @Override
    public String toString() {
        return "ConsentState" + settings + " source=" + source;
    }
}
