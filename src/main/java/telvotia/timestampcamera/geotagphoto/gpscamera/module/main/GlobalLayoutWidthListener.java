/*
 * Records a view's width once layout has happened and writes it to the activity that owns the
 * view. A mode of 0 casts the activity to MainActivity, and any other mode casts it to
 * StampActivity. The listener has to be registered on the view's ViewTreeObserver. It removes
 * itself on the first global layout callback, so the width is read only once.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main;

import android.view.View;
import android.view.ViewTreeObserver;

import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity;
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.StampActivity;

public final class GlobalLayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The mode has to match the concrete activity type that is passed in, or the cast in
     * onGlobalLayout throws ClassCastException.
     */
    public final int mode;
    public final BaseActivity activity;
    public final View view;

    public GlobalLayoutWidthListener(BaseActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    // Stores the laid-out view width on the owning activity once, then unregisters itself.
    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                View layoutView = view;
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.viewWidth = layoutView.getWidth();
                // Removing the listener after the width is read keeps later layout passes from
                // overwriting viewWidth.
                layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            default: {
                StampActivity stampActivity = (StampActivity) activity;
                stampActivity.viewWidth = view.getWidth();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
        }
    }
}
