/*
 * Declares the binder interface for sending events, bundles, attributes, records and app info to a
 * measurement service, and for querying data back from it. Send-style calls return nothing and
 * declare no checked exception, while query, fetch and encode calls return lists, bytes, strings
 * or data objects and declare RemoteException. Most calls take an app info object, and the
 * package-keyed variants take a package name instead.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void sendTimedEvent(long timestamp, String name, String origin, String value);

    /** The same binder call as sendTimedEvent, under the name the screen reporter uses. */
    default void recordTimestampedEvent(long timestamp, String name, String origin, String value) throws RemoteException {
        // Implementers only need sendTimedEvent; this alias always routes through it.
        sendTimedEvent(timestamp, name, origin, value);
    }

    void sendBundle(Bundle bundle, zzo appInfo);

    void sendEvent(zzbd event, zzo appInfo);

    List queryEntries(String origin, String key, boolean includeAll, zzo appInfo) throws RemoteException;

    void sendAppInfo(zzo appInfo);

    List queryRecords(String origin, String key, zzo appInfo) throws RemoteException;

    /**
     * Package-keyed counterpart of queryEntries, with the same origin, key and flag arguments.
     */
    List queryEntriesForPackage(String packageName, String origin, String key, boolean includeAll) throws RemoteException;

    /**
     * Encodes one event for a package and returns the result as raw bytes.
     */
    byte[] encodeEvent(zzbd event, String packageName) throws RemoteException;

    void sendAttribute(zzno attribute, zzo appInfo);

    void registerAppInfo(zzo appInfo);

    void updateAppInfo(zzo appInfo);

    void clearAppInfo(zzo appInfo);

    String getAppValue(zzo appInfo) throws RemoteException;

    void submitAppInfo(zzo appInfo);

    void sendRecord(zzae record, zzo appInfo);

    void forwardAppInfo(zzo appInfo);

    /**
     * Package-keyed counterpart of queryRecords, taking a package name in place of app info.
     */
    List queryRecordsForPackage(String packageName, String origin, String key) throws RemoteException;

    zzaj fetchAppData(zzo appInfo) throws RemoteException;

    List queryWithBundle(Bundle bundle, zzo appInfo) throws RemoteException;
}
