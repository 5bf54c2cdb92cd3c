/*
 * Wraps one PopupWindow as a () -> Unit, so code that takes a plain callback can close that popup.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.widget.PopupWindow

internal class YmdFormatPopupDismiss(
    private val popupWindow: PopupWindow
) : Function0<Unit> {

    /**
     * Dismisses the popup passed in at construction and does nothing else.
     */
    override fun invoke() {
        popupWindow.dismiss()
    }
}
