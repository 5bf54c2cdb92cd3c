package app.measurement.ipc;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

import base.Component;

/**
 * Stand-in for measurement's runtime (zzhy-like): the context, configuration, worker thread,
 * logger and the components. requireStarted / requireInitialized / requireActive check a
 * component before use.
 */
public final class ServiceHost {
    public final Context context;
    public final Config config;
    public final Scheduler scheduler = new Scheduler();
    public final ServiceLogger logger = new ServiceLogger();
    public final MeasurementUtils utils;
    public final PreferenceStore preferences;
    public final Frontend frontend;
    public final SessionManager sessionManager;
    public final AtomicInteger initializedCount = new AtomicInteger();
    /** The components that count themselves in initializedCount: utils, preferences, identity. */
    public final int componentCount = 3;
    public final long startTime = System.currentTimeMillis();
    public final Object clock = new Object();
    public String appIdOverride;
    public CoreComponent coreComponent;
    public AppIdentity appIdentity;
    public LocalStore localStore;
    public ServiceClient serviceClient;
    public boolean initialized;

    public ServiceHost(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = new Config(metaData(this.context));
        this.utils = new MeasurementUtils(this);
        this.preferences = new PreferenceStore(this);
        this.frontend = new Frontend(this);
        this.frontend.initialized = true;
        this.sessionManager = new SessionManager(this);
        this.sessionManager.initialized = true;
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void requireStarted(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The same check as requireStarted, as the event listener calls it for the logger. */
    public static void checkInitialized(Object component) {
        requireStarted(component);
    }

    public static void requireInitialized(Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void requireActive(Component component) {
        requireInitialized(component);
    }

    public AppIdentity getAppIdentity() {
        requireInitialized(appIdentity);
        return appIdentity;
    }

    public ServiceClient getServiceClient() {
        requireInitialized(serviceClient);
        return serviceClient;
    }

    public LocalStore getStorage() {
        return localStore;
    }

    public void verifyIdentity() {
        getAppIdentity().checkInitialized();
    }

    /** Uploading needs the network permissions. */
    public boolean canUpload() {
        return utils.hasPermission(Manifest.permission.INTERNET) && utils.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** Collection is on unless turned off in the stored setting or the manifest. */
    public boolean isEnabled() {
        // Only the stored setting and the firebase_analytics_collection_enabled manifest value are
        // read. Firebase Analytics also reads the manifest flag
        // firebase_analytics_collection_deactivated, and when it is set, collection stays off
        // whatever the other two say.
        if (preferences.cachedPrefs != null && preferences.cachedPrefs.contains("measurement_enabled")) {
            return preferences.cachedPrefs.getBoolean("measurement_enabled", true);
        }
        Boolean manifest = config.getBoolean("firebase_analytics_collection_enabled");
        return manifest == null || manifest;
    }
}
