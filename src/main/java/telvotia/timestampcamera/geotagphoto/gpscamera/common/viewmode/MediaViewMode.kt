/*
 * An application-scoped view model that holds a LiveData list, which starts out empty.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

class MediaViewMode(application: Application) : AndroidViewModel(application) {
    private val mutableShowMedias: MutableLiveData<ArrayList<Any>> = MutableLiveData(arrayListOf())
}
