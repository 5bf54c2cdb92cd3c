/*
 * Handles clicks on the media preview screen, choosing what to do from the action code fixed at
 * construction. Code 0 closes the screen with a result. Code 1 opens a delete confirmation sheet.
 * Code 2 opens the gallery or closes the screen. Any other code shares the current item. The
 * listener keeps no state of its own: it reads and writes the activity's fields, and before
 * deleting or sharing it copies the pager's current item into currentIndex, so later steps act on
 * the page the user sees.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.google.android.material.bottomsheet.BottomSheetDialog

import helper.BitmapRotator
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.BottomSheetDismissListener
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.GalleryActivity
import dialog.listeners.BottomSheetButtonListener

class PreviewMediaClickListener(private val activity: PreviewMediaActivity, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                activity.finishWithResult()
            }

            1 -> {
                // An empty list leaves nothing to delete, and a null pager would make the `!!` on
                // the next line throw, so both cases end the click at once.
                if (activity.mediaInfoList.isEmpty() || activity.viewPagerMedia == null) {
                    return
                }
                activity.currentIndex = activity.viewPagerMedia!!.currentItem
                // Ask for confirmation before deleting the current item
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialog)
                val bottomSheetView =
                    LayoutInflater.from(activity).inflate(R.layout.del_bottom_dialog_layout, null)
                bottomSheetDialog.setContentView(bottomSheetView)
                // The delete row gets BottomSheetButtonListener with code 3 and is handed the
                // dialog. The cancel row only dismisses the sheet.
                bottomSheetView.findViewById<RelativeLayout>(R.id.del_button_del)
                    .setOnClickListener(
                        BottomSheetButtonListener(3, activity, bottomSheetDialog)
                    )
                bottomSheetView.findViewById<RelativeLayout>(R.id.del_button_cancel)
                    .setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 1))
                bottomSheetDialog.show()
            }

            2 -> {
                // Only in mode 2 is the gallery launched, through launcherGallery, so its result
                // returns to the activity; every other mode closes the screen the same way code 0
                // does.
                if (activity.mode == 2) {
                    val gallery = Intent(activity, GalleryActivity::class.java)
                    activity.launcherGallery.launch(gallery)
                } else {
                    activity.finishWithResult()
                }
            }

            else -> {
                if (activity.mediaInfoList.isEmpty() || activity.viewPagerMedia == null) {
                    return
                }
                activity.currentIndex = activity.viewPagerMedia!!.currentItem
                // The size check keeps currentIndex inside the list: with two items, a current
                // item of 2 would skip sharing rather than index out of range.
                if (!activity.mediaInfoList.isEmpty()
                    && activity.mediaInfoList.size > activity.currentIndex
                ) {
                    // An item without a mediaUri ends the click silently.
                    val pathUri = activity.mediaInfoList[activity.currentIndex].mediaUri ?: return
                    // shareUris takes a list, so the single URI is wrapped in a one-element
                    // ArrayList.
                    val uris = ArrayList<Uri>().apply { add(pathUri) }
                    BitmapRotator.shareUris(activity.getActivityContext(), uris)
                }
            }
        }
    }

}
