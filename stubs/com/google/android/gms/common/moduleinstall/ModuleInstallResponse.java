// Stand-in for Play services' optional-module install reply.
package com.google.android.gms.common.moduleinstall;

import android.os.Parcelable;

/**
 * Not Parcelable here, unlike the SDK class.
 */
public class ModuleInstallResponse {
    public static final Parcelable.Creator<ModuleInstallResponse> CREATOR = new app.check.TypedParcelCreator(16);

    public final int sessionId;
    public final boolean shouldUnregisterListener;

    public ModuleInstallResponse(int sessionId, boolean shouldUnregisterListener) {
        this.sessionId = sessionId;
        this.shouldUnregisterListener = shouldUnregisterListener;
    }
}
