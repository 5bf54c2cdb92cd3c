/*
 * Static helpers callable from Java: a hit test in screen coordinates and a pass-through to
 * CameraUpdateFactory.
 */
package viewutils

import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** View hit tests and the map camera moves the GPS and stamp screens make. */
object ViewUtils {

    /** Whether the touch falls inside the view's area on the screen. */
    @JvmStatic
    fun isTouchInside(event: MotionEvent, view: View): Boolean {
        val location = IntArray(2)
        // Screen coordinates pair with rawX and rawY; getX would be relative to the view that got
        // the event.
        view.getLocationOnScreen(location)
        // Left and top edges count, right and bottom do not: a view at x 100 with width 50 takes
        // rawX 100 up to just under 150.
        return event.rawX >= location[0] && event.rawX < location[0] + view.width &&
            event.rawY >= location[1] && event.rawY < location[1] + view.height
    }

    /** The camera move to a point at a zoom level (CameraUpdateFactory.newLatLngZoom). */
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
}
