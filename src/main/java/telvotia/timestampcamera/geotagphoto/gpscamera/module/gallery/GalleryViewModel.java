package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class GalleryViewModel extends ViewModel {
    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>(false);
    public final MutableLiveData<String> title = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> deleteEnabled = new MutableLiveData<>(false);
    /**
     * Editing is off and no item is selected at the start.
     */
    public final MutableLiveData<Uri> selectedItem = new MutableLiveData<>(null);

    /** The same LiveData under the names the gallery's helpers use: every item selected. */
    public final MutableLiveData<Boolean> allSelected = selectAll;
    /** At least one item selected (the delete and share tools apply). */
    public final MutableLiveData<Boolean> anySelected = deleteEnabled;
    /** A tapped tile to open in the preview, as "index in day:day row". */
    public final MutableLiveData<String> openMedia = title;
}
