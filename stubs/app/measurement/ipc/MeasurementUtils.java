package app.measurement.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.s0_2;

import base.Component;

/** Stand-in for measurement's utilities: permissions, components, ids, and result delivery. */
public final class MeasurementUtils extends Component {
    public int clientVersion;

    public MeasurementUtils(ServiceHost host) {
        super(host);
    }

    public void initUtils() {
        clientVersion = 0;
    }

    public boolean isDebugApp(String appPackage, String debugApp) {
        return appPackage != null && appPackage.equals(debugApp);
    }

    /** 1 when the trigger API is there; it is not here. */
    public long getTriggerApiStatus() {
        return 0L;
    }

    public boolean hasPermission(String permission) {
        return ((ServiceHost) host).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public static boolean isReceiverEnabled(Context context) {
        return hasComponent(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean isServiceEnabled(Context context) {
        return hasComponent(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    private static boolean hasComponent(Context context, String className, boolean service) {
        try {
            ComponentName name = new ComponentName(context, className);
            PackageManager manager = context.getPackageManager();
            return (service ? manager.getServiceInfo(name, 0) : manager.getReceiverInfo(name, 0)).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the stored id of the same kind (GMP, else AdMob) differs from the current one. */
    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (!TextUtils.isEmpty(gmpAppId)) {
            return !TextUtils.isEmpty(storedGmpAppId) && !gmpAppId.equals(storedGmpAppId);
        }
        if (!TextUtils.isEmpty(admobAppId)) {
            return !TextUtils.isEmpty(storedAdmobAppId) && !admobAppId.equals(storedAdmobAppId);
        }
        return !TextUtils.isEmpty(storedGmpAppId) || !TextUtils.isEmpty(storedAdmobAppId);
    }

    /** Hands the value to the receiver under key "r". */
    public void deliverLong(s0_2 receiver, long value) {
        Bundle result = new Bundle();
        result.putLong("r", value);
        try {
            receiver.Y(result);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning long value to wrapper", e);
        }
    }
}
