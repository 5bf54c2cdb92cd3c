/*
 * Adapts the AnalyticsApi interface onto one wrapped d1 instance held in service. Calls that
 * return nothing build a small task object carrying service and the call's arguments, then pass it
 * to service.f. The four String getters do the same with a fresh p0_2 receiver inside a k1_2 task,
 * then read their answer back from that receiver. The other calls forward straight to a method of
 * service and return its result unchanged: timestamp, user-property limit, property list and map,
 * and listener registration.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d1;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.p0_2;

import java.util.List;
import java.util.Map;

import app.measurement.ipc.AnalyticsApi;
import app.measurement.ipc.EventListener;

public final class EventBridge implements AnalyticsApi {
    /**
     * Set once by the constructor and dereferenced by every method, so a null here fails on first
     * use.
     */
    public final d1 service;

    public EventBridge(d1 service) {
        this.service = service;
    }

    @Override
    public final void beginAdUnitSession(String adUnitId) {
        d1 service = this.service;
        // getClass() throws NullPointerException when service is null, so the failure happens
        // before any task is built; the same line recurs in each task-based method.
        service.getClass();
        // Differs from endAdUnitSession only in the trailing int, 0 here and 1 there.
        service.f(new j1_2(service, adUnitId, 0));
    }

    @Override
    public final void endAdUnitSession(String adUnitId) {
        d1 service = this.service;
        service.getClass();
        service.f(new j1_2(service, adUnitId, 1));
    }

    @Override
    public final String getAppIdentity() {
        d1 service = this.service;
        service.getClass();
        // The receiver is local to this call, so getters never share a result slot. The k1_2 int
        // is 0 here, 1 for the screen name, 2 for the GMP app id and 4 for the instance id. Only
        // this getter passes 50 to c0; the others pass 500.
        p0_2 receiver = new p0_2();
        service.f(new k1_2(service, receiver, 0));
        return (String) p0_2.H0(String.class, receiver.c0(50));
    }

    @Override
    public final long getTimestamp() {
        return this.service.b();
    }

    @Override
    public final String getAppInstanceId() {
        d1 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.f(new k1_2(service, receiver, 4));
        return (String) p0_2.H0(String.class, receiver.c0(500));
    }

    @Override
    public final void logEventInternal(String origin, String name, Bundle bundle) {
        d1 service = this.service;
        service.getClass();
        // Unlike logEvent, this goes through n1_2 with a true flag rather than g1_2 with 1.
        service.f(new n1_2(service, origin, name, bundle, true));
    }

    @Override
    public final String getGmpAppId() {
        d1 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.f(new k1_2(service, receiver, 2));
        return (String) p0_2.H0(String.class, receiver.c0(500));
    }

    @Override
    public final void unregisterListener(EventListener eventListener) {
        this.service.h(eventListener);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        d1 service = this.service;
        service.getClass();
        service.f(new g1_2(service, origin, name, bundle, 1));
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        d1 service = this.service;
        service.getClass();
        service.f(new e1_2(service, bundle, 0));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.service.a(origin);
    }

    @Override
    public final String getCurrentScreenName() {
        d1 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.f(new k1_2(service, receiver, 1));
        return (String) p0_2.H0(String.class, receiver.c0(500));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String key) {
        return this.service.d(origin, key);
    }

    @Override
    public final Map getUserProperties(String origin, String key, boolean includeInternal) {
        return this.service.e(origin, key, includeInternal);
    }

    @Override
    public final void registerListener(EventListener eventListener) {
        this.service.i(eventListener);
    }
}
