package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for Play services ads' BaseAdView (the ads SDK is not on the class path): a view whose
 * loader c loads an ad request. There is no ad network here, so the loader only keeps the last
 * request.
 */
public abstract class BaseAdView extends ViewGroup {
    /** Loads ad requests for the view. */
    public static class Loader {
        public Object lastRequest;

        public void c(Object request) {
            lastRequest = request;
        }
    }

    public final Loader c = new Loader();

    public BaseAdView(Context context) {
        super(context);
    }
}
