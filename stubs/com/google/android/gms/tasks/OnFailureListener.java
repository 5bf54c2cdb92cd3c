// Stand-in for Play services' OnFailureListener (the tasks SDK is not used here).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
