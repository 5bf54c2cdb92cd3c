/*
 * Handles taps on the gallery toolbar, with the action code choosing the result: select all, clear
 * the selection, confirm deletion, rotate, leave select mode or close, or enter select mode. Each
 * branch works through the adapter held by GalleryActivity and then toggles the rlSelect,
 * rlSelectAll, rlSelectAllNot and clBottomTools rows to match the mode. Work that needs the
 * adapter is skipped while the activity has no adapter.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.StampNoteClickListener2
import helper.BitmapRotator

class GalleryActionClickListener(val activity: GalleryActivity,val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Unlike code 1, this branch changes the header rows even when the adapter is null.
            0 -> {
                //全选
                activity.adapter?.let {
                    it.setAllSelected(true)
                }
                activity.rlSelect.visibility = View.GONE
                activity.rlSelectAllNot.visibility = View.GONE
                activity.rlSelectAll.visibility = View.VISIBLE
            }
            1 -> {
                //取消全选
                activity.adapter?.let {
                    it.setAllSelected(false)
                    activity.rlSelect.visibility = View.GONE
                    activity.rlSelectAllNot.visibility = View.VISIBLE
                    activity.rlSelectAll.visibility = View.GONE
                }
            }
            2 -> {
                activity.adapter?.let { galleryAdapter ->
                    val selectMedia = galleryAdapter.getSelectedItems()
                    // With nothing selected the tap does nothing, and no dialog is shown.
                    if (selectMedia.isNotEmpty()) {
                        val bottomSheet = BottomSheetDialog(activity, R.style.CustomBottomSheetDialog)
                        val delView = LayoutInflater.from(activity).inflate(R.layout.del_bottom_dialog_layout,null)
                        bottomSheet.setContentView(delView)
                        val yes = delView.findViewById<RelativeLayout>(R.id.del_button_del)
                        // The confirm button passes the selected items, the activity and the sheet
                        // to StampNoteClickListener2 with code 2, and the cancel button below only
                        // dismisses the sheet.
                        yes.setOnClickListener(StampNoteClickListener2(selectMedia,2,activity,bottomSheet))
                        val no = delView.findViewById<RelativeLayout>(R.id.del_button_cancel)
                        no.setOnClickListener(BottomSheetDismissListener(bottomSheet,BottomSheetDismissListener.DEFAULT))
                        bottomSheet.show()
                    }
                }
            }
            3 -> {
                activity.adapter?.let { galleryAdapter ->
                    val selectMedia = galleryAdapter.getSelectedItems()
                    if (selectMedia.isNotEmpty()) {
                        // Rotation is applied to all selected items in one call, using the
                        // activity context.
                        BitmapRotator.rotateMedia(activity.activityContext,selectMedia)
                    }
                }
            }
            4 -> {
                // Code 4 acts as back: inside select mode it leaves the mode, and otherwise it
                // closes the activity.
                if (activity.selectMode) {
                    //编辑模式
                    activity.adapter?.let {
                        activity.selectMode = false
                        it.selectMode = false
                        it.notifyDataSetChanged()
                        // The selection is cleared on the way out, because the branch that enters
                        // select mode does not clear it.
                        it.setAllSelected(false)
                    }
                    // Leaving select mode shows rlSelect again and hides both select-all icons
                    // and the bottom tools.
                    activity.rlSelect.visibility = View.VISIBLE
                    activity.rlSelectAll.visibility = View.GONE
                    activity.rlSelectAllNot.visibility = View.GONE
                    activity.clBottomTools.visibility = View.GONE
                } else {
                    //非编辑模式
                    activity.finish()
                }
            }
            else -> {
                activity.adapter?.let {
                    // Any other code enters select mode and shows the unselected select-all icon.
                    // The activity flag and the adapter flag are both set so that the two stay in
                    // step.
                    activity.selectMode = true
                    it.selectMode = true
                    it.notifyDataSetChanged()
                    activity.rlSelect.visibility = View.GONE
                    activity.rlSelectAllNot.visibility = View.VISIBLE
                    activity.rlSelectAll.visibility = View.GONE
                }
            }
        }
    }
}
