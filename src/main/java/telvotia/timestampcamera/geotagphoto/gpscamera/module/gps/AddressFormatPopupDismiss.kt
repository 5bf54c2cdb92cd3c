package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.widget.PopupWindow

/**
 * Function object that dismisses the given popup when it is invoked.
 */
internal class AddressFormatPopupDismiss(private val popupWindow: PopupWindow) : () -> Unit {
    override fun invoke() {
        popupWindow.dismiss()
    }
}

/** The address-format popup's dismiss under the name GpsActionClickListener gives it. */
internal typealias AddressFormatSelectListener = AddressFormatPopupDismiss
