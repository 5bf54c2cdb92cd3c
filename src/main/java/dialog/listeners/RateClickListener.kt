/*
 * Shows a short toast with the missing-star message on every click and keeps no state.
 */
package dialog.listeners

import android.view.View
import android.widget.Toast
import telvotia.timestampcamera.geotagphoto.gpscamera.R

/** The rating sheet's "Rate" button, shown while no star is picked: asks for a star first. */
class RateClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Toast.makeText(v.context, R.string.comment_content_not_have_star, Toast.LENGTH_SHORT).show()
    }
}
