// Stand-in for the measurement SDK's scion API, the calls the analytics bridge serves.
package app.measurement.ipc;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void beginAdUnitSession(String adUnitId);

    void endAdUnitSession(String adUnitId);

    String getAppIdentity();

    long getTimestamp();

    String getAppInstanceId();

    void logEventInternal(String origin, String name, Bundle bundle);

    String getGmpAppId();

    void unregisterListener(EventListener eventListener);

    void logEvent(String origin, String name, Bundle bundle);

    void setDefaultEventParameters(Bundle bundle);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    List getConditionalUserProperties(String origin, String key);

    Map getUserProperties(String origin, String key, boolean includeInternal);

    void registerListener(EventListener eventListener);
}
