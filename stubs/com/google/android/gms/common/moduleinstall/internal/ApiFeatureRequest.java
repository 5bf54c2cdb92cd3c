// Stand-in for Play services' optional-module feature request.
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Parcelable;
import java.util.List;

/**
 * Implements nothing here, unlike the SDK's feature request, which is Parcelable.
 */
public class ApiFeatureRequest {
    public static final Parcelable.Creator<ApiFeatureRequest> CREATOR = new app.check.TypedParcelCreator(18);

    public final List apiFeatures;
    public final boolean isUrgent;
    public final String featureRequestSessionId;
    public final String callingPackage;

    public ApiFeatureRequest(List apiFeatures, boolean isUrgent, String featureRequestSessionId, String callingPackage) {
        this.apiFeatures = apiFeatures;
        this.isUrgent = isUrgent;
        this.featureRequestSessionId = featureRequestSessionId;
        this.callingPackage = callingPackage;
    }
}
