// Stand-in for Play services' OnSuccessListener under its short name (the tasks SDK is not used here).
package q5;

import com.google.android.gms.tasks.OnSuccessListener;

public interface d<TResult> extends OnSuccessListener<TResult> {
}
