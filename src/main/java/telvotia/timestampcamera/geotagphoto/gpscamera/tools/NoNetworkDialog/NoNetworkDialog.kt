/*
 * A dialog fragment that shows the no-network layout with a close button and a check button. Both
 * buttons use NoNetworkClickListener, which is given this fragment and tells them apart by index 0
 * or 1.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.NoNetworkDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.dialog.NoNetworkClickListener
import telvotia.timestampcamera.geotagphoto.gpscamera.R

class NoNetworkDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window background is made transparent, so the layout's own background shows instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_fragment_no_network, container, false)
        view.findViewById<RelativeLayout>(R.id.rl_no_network_close).setOnClickListener(
            NoNetworkClickListener(this, 0)
        )
        view.findViewById<RelativeLayout>(R.id.rl_no_network_btn_check).setOnClickListener(
            NoNetworkClickListener(this, 1)
        )
        return view
    }
}
