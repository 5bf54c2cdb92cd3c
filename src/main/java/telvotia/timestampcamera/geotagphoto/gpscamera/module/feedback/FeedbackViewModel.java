package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FeedbackViewModel extends ViewModel {
    public final MutableLiveData submitting = new MutableLiveData(false);
    /**
     * The value -1 means no problem type is chosen yet, and submitting starts as false.
     */
    public final MutableLiveData selectedProblemType = new MutableLiveData(-1);

    /** The same LiveData under the names the click handlers post to: true asks for the photo picker. */
    public final MutableLiveData willAdd = submitting;
    /** The position of the photo to remove (-1: none). */
    public final MutableLiveData deletePhoto = selectedProblemType;
}
