package app.measurement.ipc;

import android.content.Context;

import base.Component;

/** Stand-in for measurement's app identity: package, app ids and when they were set. */
public final class AppIdentity extends Component {
    public String appId;
    public long appIdTimestamp;
    public long initTime;
    public String gmpAppId;
    public String admobAppId;
    public boolean started;

    public AppIdentity(ServiceHost host) {
        super(host);
    }

    /** Reads the ids from the app's resources ("google_app_id", "google_admob_app_id"). */
    public void initialize() {
        Context context = ((ServiceHost) host).context;
        gmpAppId = stringResource(context, "google_app_id");
        admobAppId = stringResource(context, "google_admob_app_id");
        started = true;
    }

    public void initIdentity() {
        if (appId == null) {
            appId = getAppPackage();
        }
    }

    private static String stringResource(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public String getAppPackage() {
        return ((ServiceHost) host).context.getPackageName();
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    public void onAppIdChanged() {
        appIdTimestamp = System.currentTimeMillis();
    }
}
