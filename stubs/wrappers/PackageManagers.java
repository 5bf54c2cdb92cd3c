/*
 * Reports whether this app runs as an instant app.
 */
package wrappers;

import android.content.Context;
import android.os.Build;

/** Stand-in for Play services' PackageManagerWrapper lookup. */
public final class PackageManagers {
    private final Context context;

    private PackageManagers(Context context) {
        this.context = context;
    }

    public static PackageManagers of(Context context) {
        return new PackageManagers(context);
    }

    public boolean isInstantApp() {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
