package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for measurement's service-side store: e is its clock, X checks it is set up, J finds an app's info,
 * p removes and G stores a conditional user property.
 */
public class b {
    public final Map<String, zzo> apps = new HashMap<>();
    public final Map<String, zzae> properties = new HashMap<>();
    public boolean ready = true;

    /** The store's clock: never null once built. */
    public Object e() {
        return this;
    }

    public void X() {
        if (!ready) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public zzo J(String appId) {
        return apps.get(appId);
    }

    public void p(zzae property, zzo appInfo) {
        properties.remove(appInfo.appId + "/" + property.v.name);
    }

    public void G(zzae property, zzo appInfo) {
        properties.put(appInfo.appId + "/" + property.v.name, property);
    }
}
