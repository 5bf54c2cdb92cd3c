package app.measurement.ipc;

import android.content.SharedPreferences;

import com.google.android.gms.measurement.internal.zzmu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.Component;
import callbacks.Callbacks;

/**
 * Stand-in for measurement's app-side front end: consent, user properties, TCF data, instance id,
 * trigger registration and the event interceptor.
 */
public final class Frontend extends Component {
    public ConsentState consent;
    public DmaConsent dmaConsent;
    public final Map<String, String> userProperties = new HashMap<>();
    public final List<zzmu> pendingTriggers = new ArrayList<>();
    public boolean registeringTriggers;
    public int triggerState;
    public TcfPreferenceListener tcfListener;
    public FrontendJob tcfTask;
    public String tcfString;
    public final ReferrerClient referrerClient;
    public String instanceId;
    public boolean collecting;
    public Boolean measurementEnabled;
    public Callbacks eventInterceptor;

    public Frontend(ServiceHost host) {
        super(host);
        this.referrerClient = new ReferrerClient(host);
    }

    public List<zzmu> getPendingTriggers() {
        return pendingTriggers;
    }

    /** Takes the pending triggers; with no trigger API here they are only dropped. */
    public void registerPendingTriggers() {
        if (registeringTriggers) {
            return;
        }
        pendingTriggers.clear();
    }

    public void setConsent(ConsentState state, long timestamp, boolean storeNow) {
        consent = state;
        SharedPreferences.Editor editor = getPreferences().getSharedPreferences().edit();
        editor.putInt("consent_source", state.source);
        StringBuilder stored = new StringBuilder();
        for (Map.Entry<?, ?> entry : state.settings.entrySet()) {
            stored.append(entry.getKey().toString().toLowerCase()).append('=')
                    .append(entry.getValue().toString().toLowerCase()).append(';');
        }
        editor.putString("consent_settings", stored.toString()).apply();
    }

    public void applyConsent(ConsentState state) {
        consent = state;
    }

    public void setDmaConsent(DmaConsent state, boolean storeNow) {
        dmaConsent = state;
        getPreferences().getSharedPreferences().edit().putString("dma_consent_settings", state.serialized).apply();
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp) {
        userProperties.put(name, value);
    }

    /** Reads the IAB TCF string the app's consent framework stored. */
    public void updateTcfData() {
        tcfString = getPreferences().getDefaultPreferences().getString("IABTCF_TCString", null);
    }

    public void setInstanceId(String id) {
        instanceId = id;
    }

    public void startCollection() {
        collecting = true;
    }

    public Component getSessionTracker() {
        return ((ServiceHost) host).sessionManager;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApp) {
        measurementEnabled = enabled;
        getPreferences().getSharedPreferences().edit().putBoolean("measurement_enabled", enabled == null || enabled).apply();
    }
}
