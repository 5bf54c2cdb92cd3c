package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FeedbackViewModel extends ViewModel {
    /** True asks for the photo picker. */
    public final MutableLiveData willAdd = new MutableLiveData(false);
    /**
     * The position of the photo to remove; the value -1 means none.
     */
    public final MutableLiveData deletePhoto = new MutableLiveData(-1);
}
