// Stand-in for Play services' optional-module install progress.
package com.google.android.gms.common.moduleinstall;

import android.os.Parcelable;

/**
 * Implements nothing here, unlike the SDK's progress update, which is Parcelable.
 */
public class ModuleInstallStatusUpdate {
    public static final Parcelable.Creator<ModuleInstallStatusUpdate> CREATOR = new app.check.TypedParcelCreator(17);

    public final int sessionId;
    public final int installState;
    public final Long bytesDownloaded;
    public final Long totalBytesToDownload;
    public final int errorCode;

    public ModuleInstallStatusUpdate(int sessionId, int installState, Long bytesDownloaded, Long totalBytesToDownload, int errorCode) {
        this.sessionId = sessionId;
        this.installState = installState;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.errorCode = errorCode;
    }
}
