package app.check;

import android.content.Context;

/** Stand-in for Play services' error message texts. */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    /**
     * Fixed English texts with the context unused; Play services reads its localized resources
     * instead.
     */
    public static String getMessage(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "This app won't run without Google Play services, which are missing from your phone.";
            case 2:
                return "This app won't run unless you update Google Play services.";
            case 3:
                return "This app won't run unless you enable Google Play services.";
            case 18:
                return "Google Play services is updating.";
            default:
                return "Google Play services error " + errorCode + ".";
        }
    }
}
