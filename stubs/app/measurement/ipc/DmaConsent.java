package app.measurement.ipc;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzin$zza;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for measurement's DMA consent (ad user data): its setting, the source (as in
 * ConsentState), and its stored form "source;code" (code - unset, 0 denied, 1 granted, 2 policy).
 */
public final class DmaConsent {
    public final EnumMap<zzin$zza, zzim> settings = new EnumMap<>(zzin$zza.class);
    public final int source;
    public final Boolean personalization;
    public final String cps;
    public final String serialized;

    public DmaConsent(Map<zzin$zza, zzim> settings, int source, Boolean personalization, String cps) {
        if (settings != null) {
            this.settings.putAll(settings);
        }
        this.source = source;
        this.personalization = personalization;
        this.cps = cps;
        this.serialized = source + ";" + code(this.settings.get(zzin$zza.AD_USER_DATA));
    }

    public DmaConsent(int source, Boolean adUserData, Boolean personalization, String cps) {
        this(single(ConsentState.of(adUserData)), source, personalization, cps);
    }

    private static EnumMap<zzin$zza, zzim> single(zzim adUserData) {
        EnumMap<zzin$zza, zzim> map = new EnumMap<>(zzin$zza.class);
        map.put(zzin$zza.AD_USER_DATA, adUserData);
        return map;
    }

    private static String code(zzim value) {
        if (value == zzim.DENIED) {
            return "0";
        }
        if (value == zzim.GRANTED) {
            return "1";
        }
        return value == zzim.POLICY ? "2" : "-";
    }

    /** The stored form back; null or unreadable gives an unset consent of source 100. */
    public static DmaConsent parse(String stored) {
        if (stored == null || !stored.contains(";")) {
            return new DmaConsent(100, null, null, null);
        }
        String[] parts = stored.split(";", 2);
        zzim value = "0".equals(parts[1]) ? zzim.DENIED : "1".equals(parts[1]) ? zzim.GRANTED
                : "2".equals(parts[1]) ? zzim.POLICY : zzim.UNINITIALIZED;
        try {
            return new DmaConsent(single(value), Integer.parseInt(parts[0]), null, null);
        } catch (NumberFormatException e) {
            return new DmaConsent(100, null, null, null);
        }
    }

    /** The "ad_user_data" value ("granted" or "denied") of a bundle. */
    public static DmaConsent fromBundle(int source, Bundle bundle) {
        return new DmaConsent(single(ConsentState.of(bundle.getString("ad_user_data"))), source, getPersonalization(bundle), null);
    }

    /** The "ad_personalization" value of a bundle, or null. */
    public static Boolean getPersonalization(Bundle bundle) {
        String value = bundle.getString("ad_personalization");
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }

    @Override
    public String toString() {
        return "DmaConsent{" + serialized + "}";
    }
}
