// Stand-in for Play services' OnSuccessListener (the tasks SDK is not used here).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
