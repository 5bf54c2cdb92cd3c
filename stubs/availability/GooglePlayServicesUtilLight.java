package availability;

import android.content.Context;
import android.content.pm.PackageInstaller;

/** Stand-in for Play services' "is it being updated" check. */
public final class GooglePlayServicesUtilLight {
    private GooglePlayServicesUtilLight() {
    }

    /** Whether an install session for Play services is under way. */
    public static boolean isPossiblyUpdating(Context context) {
        try {
            for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
                if ("com.google.android.gms".equals(session.getAppPackageName())) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
}
