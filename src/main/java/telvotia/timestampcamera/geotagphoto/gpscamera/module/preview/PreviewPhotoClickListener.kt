/*
 * Handles clicks on PreviewPhotoActivity's controls, with the constructor's mode selecting the
 * action. Mode 0 closes the screen, mode 2 opens the gallery or closes depending on previewType,
 * mode 1 asks for delete confirmation, and any other mode shares the shown photo. The delete and
 * share actions first copy the pager's visible position into the activity's currentIndex, so the
 * activity's later deletion handling and this listener both work on the photo on screen. Both
 * actions do nothing while photoInfoList is empty or the pager is null.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.BottomSheetDismissListener
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.GalleryActivity
import helper.BitmapRotator

class PreviewPhotoClickListener(private val activity: PreviewPhotoActivity, private val mode:Int): View.OnClickListener {


    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            2 -> {
                // Only previewType 2 goes to GalleryActivity, through the activity's own result
                // launcher so its registered callback runs on return; other types just close.
                if (activity.previewType==2) {
                    val intent = Intent(activity,GalleryActivity::class.java)
                    activity.launcherGallery.launch(intent)
                } else {
                    activity.finish()
                }
            }

            1 -> {
                if (activity.photoInfoList.isNotEmpty()) {
                    val viewPager = activity.viewPagerPhoto
                    if(viewPager!=null) {
                        activity.currentIndex = viewPager.currentItem

                        // Nothing is deleted until the sheet's delete button is pressed; the
                        // cancel button only dismisses the sheet.
                        val bottomSheetDialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialog)
                        val view = LayoutInflater.from(activity).inflate(R.layout.del_bottom_dialog_layout, null).apply {
                            bottomSheetDialog.setContentView(this)
                        }
                        view.findViewById<RelativeLayout>(R.id.del_button_del).setOnClickListener {
                            // The sheet is dismissed before deletePhoto runs, so it is already
                            // gone whatever that call does next.
                            bottomSheetDialog.dismiss()
                            activity.deletePhoto()
                        }
                        view.findViewById<RelativeLayout>(R.id.del_button_cancel).setOnClickListener(
                            BottomSheetDismissListener(bottomSheetDialog, 2)
                        )
                        bottomSheetDialog.show()
                    }
                }
            }

            else -> {
                if (activity.photoInfoList.isNotEmpty()) {
                    val viewPager = activity.viewPagerPhoto
                    if(viewPager!=null) {
                        activity.currentIndex = viewPager.currentItem
                        // The pager position is checked against the list size again before
                        // indexing, so a stale position past the end skips sharing instead of
                        // throwing.
                        if (activity.photoInfoList.isNotEmpty() && activity.currentIndex < activity.photoInfoList.size) {
                            val mediaInfo = activity.photoInfoList[activity.currentIndex]
                            // A photo without a Uri cannot be shared, and the click then does
                            // nothing.
                            mediaInfo.photoUri?.let { uri ->
                                val uriList = arrayListOf<Uri>().apply {
                                    add(uri)
                                }
                                val context = activity.activityContext
                                val validUris = ArrayList<Uri>()
                                for (uri in uriList) {
                                    // Only Uris that BitmapRotator.isValidImage accepts are
                                    // shared; if the single Uri fails, no chooser appears.
                                    if (BitmapRotator.isValidImage(context,uri)) {
                                        validUris.add(uri)
                                    }
                                }
                                if (validUris.isNotEmpty()) {
                                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                                    intent.setType("image/*")
                                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, validUris)
                                    // The read grant lets the app picked in the chooser open the
                                    // content Uris.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    val chooserIntent = Intent.createChooser(intent, "Share Images")
                                    context.startActivity(chooserIntent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
