package availability;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import api.LifecycleHost;

/**
 * Stand-in for Play services' GoogleApiAvailability: which intent resolves a connection error,
 * and the error dialog.
 */
public class GoogleApiAvailability {
    /** Codes 1, 2, 3 and 9 (missing, update needed, disabled, invalid) open the app's settings page. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        // In Play services, codes 1 and 2 give the Play Store page of Play services, code 3 gives
        // this settings page and code 9 gives null. This stub sends all four codes to the settings
        // page.
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 9:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", "com.google.android.gms", null));
            default:
                return null;
        }
    }

    /** Shows a dialog for the error whose button opens its resolution. */
    public boolean showErrorDialog(Activity activity, LifecycleHost host, int errorCode, DialogInterface.OnCancelListener cancelListener) {
        Intent intent = getErrorResolutionIntent(activity, errorCode, "d");
        if (intent == null) {
            return false;
        }
        // Play services builds the dialog from localized title, message and button texts chosen
        // per error code. This stub always shows this fixed English message with an OK button.
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, (d, which) -> host.startActivityForResult(intent, 2))
                .create();
        showDialog(activity, dialog, "GooglePlayServicesErrorDialog", cancelListener);
        return true;
    }

    public static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        dialog.setOnCancelListener(cancelListener);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
