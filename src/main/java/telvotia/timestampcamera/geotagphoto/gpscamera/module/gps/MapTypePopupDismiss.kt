package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.widget.PopupWindow

/**
 * Function object that dismisses the given popup when it is invoked.
 */
internal class MapTypePopupDismiss(private val popupWindow: PopupWindow) : () -> Unit {
    override fun invoke() {
        popupWindow.dismiss()
    }
}

/** The map-type popup's dismiss under the name GpsActionClickListener gives it. */
internal typealias MapTypeSelectListener = MapTypePopupDismiss
