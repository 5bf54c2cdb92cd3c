// Stand-in for Play services' optional-module availability reply.
package com.google.android.gms.common.moduleinstall;

import android.os.Parcelable;

/**
 * Not Parcelable here, unlike the SDK's response class.
 */
public class ModuleAvailabilityResponse {
    public static final Parcelable.Creator<ModuleAvailabilityResponse> CREATOR = new app.check.TypedParcelCreator(14);

    public final boolean modulesAlreadyInstalled;
    public final int availabilityStatus;

    public ModuleAvailabilityResponse(boolean modulesAlreadyInstalled, int availabilityStatus) {
        this.modulesAlreadyInstalled = modulesAlreadyInstalled;
        this.availabilityStatus = availabilityStatus;
    }
}
