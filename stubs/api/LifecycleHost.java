package api;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for Play services' LifecycleFragment: the activity a lifecycle callback lives in. */
public interface LifecycleHost {
    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
