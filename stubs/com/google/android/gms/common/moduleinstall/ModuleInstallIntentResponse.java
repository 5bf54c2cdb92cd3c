// Stand-in for Play services' optional-module install intent.
package com.google.android.gms.common.moduleinstall;

import android.app.PendingIntent;
import android.os.Parcelable;

/**
 * Implements nothing; the SDK class is Parcelable.
 */
public class ModuleInstallIntentResponse {
    public static final Parcelable.Creator<ModuleInstallIntentResponse> CREATOR = new app.check.TypedParcelCreator(15);

    public final PendingIntent pendingIntent;

    public ModuleInstallIntentResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
