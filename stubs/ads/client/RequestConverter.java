package ads.client;

import android.content.Context;
import android.os.Bundle;

/** Stand-in: turns an ad request into the parcel form the remote loader takes (a Bundle here). */
public final class RequestConverter {
    private RequestConverter() {
    }

    public static Bundle convert(Context context, AdRequestData request) {
        Bundle parcel = new Bundle(request.extras != null ? request.extras : Bundle.EMPTY);
        parcel.putString("package_name", context.getPackageName());
        return parcel;
    }
}
