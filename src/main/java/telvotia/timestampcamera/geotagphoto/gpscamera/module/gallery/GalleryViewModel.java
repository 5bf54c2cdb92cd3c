package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class GalleryViewModel extends ViewModel {
    public final MutableLiveData editMode = new MutableLiveData(false);
    public final MutableLiveData selectAll = new MutableLiveData(false);
    public final MutableLiveData title = new MutableLiveData("");
    public final MutableLiveData deleteEnabled = new MutableLiveData(false);
    /**
     * Editing is off and no item is selected at the start. The LiveData fields are raw types, so
     * readers must cast the values.
     */
    public final MutableLiveData selectedItem = new MutableLiveData(null);
}
