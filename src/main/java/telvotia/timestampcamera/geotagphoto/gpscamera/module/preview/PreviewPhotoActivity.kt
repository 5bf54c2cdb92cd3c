/*
 * Shows the photos passed in the intent as swipeable pages, with a position counter and back,
 * delete, gallery and share buttons. When a photo is deleted, it comes out of both storage and the
 * pager. initView reads the list and start index, fills PreviewPhotoAdapter, and keeps
 * currentIndex in step through pageChangeCallback. deletePhoto calls deleteMedia. When the system
 * must first ask the user, deleteMedia returns false and goes through launcherDel, and the photo
 * stays listed until the consent result is handled; meanwhile pendingUri and pendingPhotoInfo hold
 * the target. removePhoto then shrinks the list, steps back a page when the last one went, and
 * finishes the activity when the only photo is removed.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.content.ContentUris
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.app.RecoverableSecurityException

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2

import app.util.CommonUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.GalleryViewModel
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.PhotoInfo

class PreviewPhotoActivity : BaseActivity() {

    companion object {
        /**
         * Start page used when the intent carries no select index.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Index of the page on screen. pageChangeCallback and removePhoto write it, and deletePhoto
     * reads it to pick its target.
     */
    var currentIndex: Int = 0
    lateinit var photoInfoList: ArrayList<PhotoInfo>
    lateinit var viewPagerPhoto: ViewPager2
    lateinit var photoAdapter: PreviewPhotoAdapter
    /**
     * Becomes true on the first removal and is never reset here.
     */
    var hasDeleted: Boolean = false

    lateinit var launcherGallery: ActivityResultLauncher<Intent>
    lateinit var launcherDel: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Both are set by deletePhoto before deleteMedia runs, so the target is still known when a
     * consent result comes back later through launcherDel.
     */
    var pendingUri: Uri? = null
    var pendingPhotoInfo: PhotoInfo? = null

    /**
     * Defaults to 1 when the intent has no type extra.
     */
    var previewType: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_preview_photo;
    }

    override fun initBeforeView() {
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so both
     * launchers are registered during setup rather than inside click handlers.
     */
    override fun initData() {
        launcherGallery = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PreviewPhotoResultCallback(this, 0)
        )
        // Reading galleryViewModel here creates it through the viewModels() delegate; the observer
        // stops with this activity's lifecycle.
        galleryViewModel.deleteEnabled.observe(this, PreviewChangeObserver(this, 2))
        launcherDel = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            PreviewPhotoResultCallback(this, 1)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            false
        // The `!!` makes a missing list extra throw, so callers must always pass it.
        photoInfoList =
            intent.getParcelableArrayListExtra("data_key_preview_photo_photo_list")!!
        currentIndex =
            intent.getIntExtra("data_key_preview_photo_select_index", DEFAULT_INDEX)
        previewType = intent.getIntExtra("data_key_preview_photo_type", 1)

        photoEmptyLayout = findViewById(R.id.rl_photo_empty)
        previewLayout = findViewById(R.id.cl_photo_preview)
        // An empty list shows only the empty layout and hides the pager area.
        if (photoInfoList.isNotEmpty()) {
            photoEmptyLayout.visibility = View.GONE
            previewLayout.visibility = View.VISIBLE
        } else {
            photoEmptyLayout.visibility = View.VISIBLE
            previewLayout.visibility = View.GONE
        }

        topBackImage = findViewById(R.id.img_top_back)
        findViewById<RelativeLayout>(R.id.main_rl_top_back_external).setOnClickListener(
            PreviewPhotoClickListener(this, 0)
        )

        // In right-to-left languages the back arrow is swapped for one pointing the other way.
        if (CommonUtils.isRtlLanguage(getActivityContext())) {
            topBackImage.setImageResource(R.mipmap.ic_back_right)
        }

        findViewById<ImageView>(R.id.img_preview_del)
        findViewById<RelativeLayout>(R.id.rl_preview_del_external).setOnClickListener(
            PreviewPhotoClickListener(this, 1)
        )

        findViewById<ImageView>(R.id.img_preview_gallery)
        findViewById<RelativeLayout>(R.id.rl_preview_gallery_external).setOnClickListener(
            PreviewPhotoClickListener(this, 2)
        )

        findViewById<ImageView>(R.id.img_preview_share)
        findViewById<RelativeLayout>(R.id.rl_preview_share_external).setOnClickListener(
            PreviewPhotoClickListener(this, 3)
        )

        viewPagerPhoto = findViewById(R.id.vp_photo)
        photoAdapter = PreviewPhotoAdapter(getActivityContext())
        viewPagerPhoto.adapter = photoAdapter
        // The adapter is filled before setCurrentItem so the target page exists. Because the
        // callback is registered first, onPageSelected can fire before photoNumText is bound.
        photoAdapter.updatePhotos(photoInfoList)
        viewPagerPhoto.registerOnPageChangeCallback(pageChangeCallback)
        viewPagerPhoto.setCurrentItem(currentIndex, false)

        photoNumText = findViewById(R.id.tv_preview_photo_num)
        // For example, currentIndex 2 in a list of 5 shows "3/5".
        photoNumText.text = "${currentIndex + 1}/${photoInfoList.size}"
    }

    /**
     * As a property initializer, this is built when the activity is constructed, so it already
     * exists when initView registers it.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentIndex = position
            // The counter view is bound only in initView
            if (this@PreviewPhotoActivity::photoNumText.isInitialized) {
                photoNumText.text = "${position + 1}/${photoInfoList.size}"
            }
        }
    }

    lateinit var topBackImage: ImageView
    lateinit var photoNumText: TextView
    val galleryViewModel: GalleryViewModel by viewModels()
    lateinit var photoEmptyLayout: RelativeLayout
    lateinit var previewLayout: ConstraintLayout

    /**
     * Deletes the photo on the current page: at once where the system allows it, otherwise after
     * the consent that launcherDel brings back.
     */
    fun deletePhoto() {
        // Returns early for an empty list or an index left outside the list.
        if (currentIndex !in photoInfoList.indices) return
        val photoInfo = photoInfoList[currentIndex]
        val uri = photoInfo.photoUri ?: return
        pendingPhotoInfo = photoInfo
        pendingUri = uri
        if (deleteMedia(uri)) {
            removePhoto(photoInfo)
        }
    }

    /**
     * Example: with 3 photos and currentIndex 2, the index drops to 1, the photo is removed, and
     * the counter shows "2/2". Deleting index 0 of 3 keeps index 0, so the next photo takes its
     * place and the counter shows "1/2".
     */
    fun removePhoto(photoInfo: PhotoInfo) {
        hasDeleted = true
        if (photoInfoList.size == 1) {
            finish()
            return
        }

        if (currentIndex == photoInfoList.size - 1) {
            currentIndex--
        }

        if (currentIndex >= 0) {
            // remove takes out the first element equal to photoInfo. The adapter holds its own
            // copy, so it must be refilled afterwards.
            photoInfoList.remove(photoInfo)
            photoAdapter.updatePhotos(photoInfoList)
            viewPagerPhoto.setCurrentItem(currentIndex, false)
            photoNumText.text = "${currentIndex + 1}/${photoInfoList.size}"
        } else {
            finish();
        }
    }

    /**
     * Returns true only when the file was deleted during this call. On Android 11 and later it
     * always returns false, because the system dialog started through launcherDel does the
     * deleting. On Android 10 it returns false whenever delete throws: a
     * RecoverableSecurityException starts the consent flow, and any other exception is swallowed.
     */
    fun deleteMedia(uri: Uri): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The system asks the user to confirm the deletion
            val deleteRequest = MediaStore.createDeleteRequest(contentResolver, listOf(uri))
            try {
                launcherDel.launch(
                    IntentSenderRequest.Builder(deleteRequest.intentSender).build()
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
            return false
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            try {
                contentResolver.delete(uri, null, null)
                return true
            } catch (e: Exception) {
                // Files of other apps need the user's consent first
                if (e is RecoverableSecurityException) {
                    val intentSender = e.userAction.actionIntent.intentSender
                    val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                    launcherDel.launch(intentSenderRequest)
                }
            }
            return false
        } else {
            // Below Android 10, the row's _ID is read and the delete goes through the images
            // collection URI built from that id. getColumnIndexOrThrow throws if the row has no
            // _ID column.
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val id = cursor.getLong(idIndex)
                val deleteUri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                contentResolver.delete(deleteUri, null, null)
                cursor.close()
                return true
            } else {
                cursor?.close()
            }
            return false
        }
    }

}

/** Removes the pending photo of a delete-consent result, when there is one. */
fun PreviewPhotoActivity.removePhoto(photoInfo: PhotoInfo?) {
    // A member function is chosen over an extension whenever it applies. This extension is
    // therefore reached only with a nullable argument, and a null argument does nothing.
    if (photoInfo != null) removePhoto(photoInfo)
}
