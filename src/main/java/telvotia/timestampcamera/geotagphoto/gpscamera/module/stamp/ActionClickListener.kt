/*
 * Routes a click by viewType: 0 casts target to AddressFormatAdapter and posts true to its view
 * model's addressFormatClicked, and any other value casts target to BottomSheetDialog and
 * dismisses it.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionClickListener(val target: Any, val viewType: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (viewType) {
            0 -> {
                (target as AddressFormatAdapter).viewModel.addressFormatClicked.postValue(true)
            }
            else -> {
                (target as BottomSheetDialog).dismiss()
            }
        }
    }
}
