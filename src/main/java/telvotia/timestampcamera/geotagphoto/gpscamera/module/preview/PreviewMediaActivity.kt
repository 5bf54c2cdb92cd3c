/*
 * Shows the app's saved photos and videos in a full-screen swipeable pager, with a top bar to
 * delete, share or open the gallery. loadMediaInfo queries MediaStore for files under
 * /DCIM/GPSMap_Camera/, newest added first. It refills mediaInfoList and pushes that list to
 * PreviewMediaAdapter, the pager and the "n/total" counter. Deleting stores the item in
 * pendingMediaInfo and pendingUri. deleteMedia then either deletes at once or asks the system for
 * consent through launcherDel, whose callback finishes the removal. currentIndex is shared by the
 * page callback, the delete button and removeMedia, and finishWithResult reports back whether
 * anything was removed.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback.FeedbackActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.GalleryViewModel
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.MediaInfo
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.CommentSelectBottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.RatingBottomSheetDialog

import app.util.CommonUtils
import app.maps.MapsReflection

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs

class PreviewMediaActivity :  BaseActivity() {
    companion object {
        /**
         * Zero serves both as the default start page and as the stored rating time that means the
         * prompt was never shown.
         */
        const val NO_VALUE = 0
    }

    /**
     * The page on screen. The page callback, the delete button and removeMedia all move it, and
     * loadMediaInfo clamps it to the last item.
     */
    var currentIndex = NO_VALUE
    lateinit var mediaInfoList: ArrayList<MediaInfo>
    lateinit var mViewPagerPhoto: ViewPager2
    lateinit var mPreviewMediaAdapter: PreviewMediaAdapter
    var hasDeleted = false // 标记是否有媒体被删除
    
    /**
     * finishWithResult sends back only this flag, so it is how the caller learns that an item was
     * removed.
     */
    private var mediaDeleted = false // 标记媒体是否被删除
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Receives the system consent result for deletions that deleteMedia could not finish by
     * itself.
     */
    private lateinit var launcherDel: ActivityResultLauncher<IntentSenderRequest>
    /** The item being deleted and its uri, kept for the delete-consent result. */
    var pendingUri: Uri? = null
    var pendingMediaInfo: MediaInfo? = null
    /**
     * The empty-state layout and the preview layout; loadMediaInfo shows exactly one of them. They
     * are nullable, so loadMediaInfo can touch them even when initView has not found them yet.
     */
    private var rlPhotoEmpty: RelativeLayout? = null
    private var clPhotoPreview: ConstraintLayout? = null
    private lateinit var mImgTopBack: ImageView

    private lateinit var mTvPhotoNum: TextView
    val viewModel: GalleryViewModel by viewModels()
    /** How the screen was opened: 2 from the camera (its gallery button opens the gallery). */
    var mode = 1
        private set

    /** The pager, or null before initView binds it. */
    val viewPagerMedia: ViewPager2?
        get() = if (::mViewPagerPhoto.isInitialized) mViewPagerPhoto else null

    /** Opens the gallery from here; coming back reloads the media, which may have changed there. */
    lateinit var launcherGallery: ActivityResultLauncher<Intent>

    /**
     * Keeps currentIndex in step with swiping. initView jumps to the start page before it finds
     * mTvPhotoNum, and that jump can reach this callback first, so the isInitialized check is
     * needed. Example: position 2 of 5 items shows "3/5".
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentIndex = position
            // 更新计数器
            if (this@PreviewMediaActivity::mTvPhotoNum.isInitialized) {
                // 显示当前位置
                mTvPhotoNum.text = "${position + 1}/${mediaInfoList.size}"
            }
        }

    }


    /**
     * Loads the media list, registers the result launchers and view-model observers, and may
     * schedule the rating prompt.
     */
    override fun initData() {
        loadMediaInfo(true)
        // pendingUri is set by the delete click before any launcher can return, which is why the
        // callbacks dereference it with !!.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // 确认后调用deleteMedia进行删除
                deleteMedia(pendingUri!!)
            }
        }

        // When the view model disables deletion, the delete icon stops taking clicks and drops to
        // 40% opacity; it returns to full opacity when deletion is enabled again.
        viewModel.deleteEnabled.observe(this) { enable ->
            val imgTopDel = findViewById<ImageView>(R.id.img_preview_del)
            imgTopDel.setEnabled(enable)
            if (enable) {
                imgTopDel.alpha = 1f
            } else {
                imgTopDel.alpha = 0.4f
            }
        }

        // On a selection change the adapter gets the current list again, and only the visible page
        // is rebound, not the whole pager.
        viewModel.selectedItem.observe(this) {
            mPreviewMediaAdapter.updateMediaInfoList(mediaInfoList)
            mPreviewMediaAdapter.notifyItemChanged(mViewPagerPhoto.currentItem)
        }
        // A tapped video opens the player.
        viewModel.selectedItem.observe(this, PreviewChangeObserver(this, 1))
        launcherGallery = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), PreviewMediaResultCallback(this, 0)
        )

        // On Android 11 and later, the system deletes the file itself once the user agrees, so
        // only the list entry is dropped. On Android 10 the consent only grants access, so
        // deleteMedia runs again on pendingUri and the entry is removed only if that succeeds. A
        // declined or cancelled request changes nothing.
        launcherDel = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 用户已确认删除，从列表中移除
                    pendingMediaInfo?.let { removeMedia(it) }
                } else if (deleteMedia(pendingUri!!)) {
                    // 授权后重新删除
                    pendingMediaInfo?.let { removeMedia(it) }
                }
            }
        }
        // The prompt qualifies when no time is stored (0) or when the stored time is at least 24 *
        // 3600 * 1000 = 86,400,000 ms, one day, away from now. abs also lets a stored time in the
        // future qualify. Example: last shown 90,000,000 ms ago qualifies; 3,600,000 ms ago does
        // not.
        TelvoTiaApp.sharedPreferences?.let { sp ->
            val lastShowTime = sp.getLong("sp_key_last_show_rating_time", NO_VALUE.toLong())
            if (lastShowTime == NO_VALUE.toLong() || abs(lastShowTime - System.currentTimeMillis()
                ) >= 24 * 3600 * 1000) {
                // After three seconds nothing is shown if the screen is no longer resumed. The
                // time is saved only when the prompt actually appears, so a skipped attempt is
                // tried again on the next visit.
                lifecycleScope.launch {
                    delay(3000)
                    if (this@PreviewMediaActivity.isResumed) {
                        TelvoTiaApp.sharedPreferences?.edit()?.putLong("sp_key_last_show_rating_time",System.currentTimeMillis())?.apply()
                        CommentSelectBottomSheetDialog().apply {
                            // The confirm choice opens the rating sheet, again only while resumed.
                            // Its dialogListener opens FeedbackActivity, and its secondaryListener
                            // opens the store page.
                            confirmCallback = {
                                if (this@PreviewMediaActivity.isResumed) {
                                    RatingBottomSheetDialog().apply {
                                        dialogListener = {
                                            this@PreviewMediaActivity.startActivity(
                                                Intent(
                                                    this@PreviewMediaActivity,
                                                    FeedbackActivity::class.java,
                                                )
                                            )
                                        }
                                        secondaryListener = {
                                            goMarket()
                                        }
                                    }.show(
                                        supportFragmentManager,
                                        RatingBottomSheetDialog::class.java.simpleName
                                    )

                                }
                            }
                            // The cancel choice goes straight to FeedbackActivity without the
                            // rating sheet.
                            cancelCallback = {
                                this@PreviewMediaActivity.startActivity(
                                    Intent(
                                        this@PreviewMediaActivity,
                                        FeedbackActivity::class.java,
                                    )
                                )
                            }
                        }.show(
                            supportFragmentManager,
                            CommentSelectBottomSheetDialog::class.java.simpleName
                        )

                    }

                }
            }
        }


    }

    // 打开应用市场详情页，没有Play商店时改用网页
    private fun goMarket() {
        // Both intents are started from the application context, so each needs
        // FLAG_ACTIVITY_NEW_TASK. The first is pinned to the Play Store app's package, so a device
        // without it throws ActivityNotFoundException.
        val context: Context = applicationContext
        val marketUri = Uri.parse("market://details?id=$packageName")
        val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, marketUri)
        intent.setPackage("com.android.vending")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
            webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(webIntent)
        }
    }

    /**
     * Reads the start page and the mode from the launching intent, with defaults 0 and 1. It also
     * creates mediaInfoList, which loadMediaInfo and the page callback expect to exist.
     */
    override fun initBeforeView() {
        currentIndex = intent.getIntExtra("data_key_preview_media_select_index", 0)
        mode = intent.getIntExtra("data_key_preview_media_type", 1)
        mediaInfoList = ArrayList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏使用浅色图标
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        rlPhotoEmpty = findViewById(R.id.rl_photo_empty)
        clPhotoPreview = findViewById(R.id.cl_photo_preview)
        // 初始化顶部栏按钮
        initExternalTopBar()

        // The adapter receives the list before the jump to currentIndex, so the pager has pages to
        // land on.
        mViewPagerPhoto = findViewById(R.id.vp_photo)
        mPreviewMediaAdapter = PreviewMediaAdapter(activityContext, viewModel)
        mViewPagerPhoto.adapter = mPreviewMediaAdapter
        mPreviewMediaAdapter.updateMediaInfoList(mediaInfoList)
        mViewPagerPhoto.registerOnPageChangeCallback(pageChangeCallback)
        // 设置当前位置
        mViewPagerPhoto.setCurrentItem(currentIndex, false)
        // 初始化计数器
        mTvPhotoNum = findViewById(R.id.tv_preview_photo_num)
    }

    override fun onResume() {
        super.onResume()
        // On every resume, including a return from the gallery, the feedback screen or a consent
        // dialog, the base class is asked to show an interstitial ad.
        showInterstitialAd()
    }
    /**
     * Wires the top bar. Back finishes with the deletion result, and delete removes the page on
     * screen. Gallery and share hand off to PreviewMediaClickListener and the adapter. In a
     * right-to-left language the back arrow is swapped for the mirrored icon.
     */
    private fun initExternalTopBar() {
        mImgTopBack = findViewById(R.id.img_top_back)
        findViewById<RelativeLayout>(R.id.main_rl_top_back_external).setOnClickListener {
            finishWithResult()
        }

        if (CommonUtils.isRtlLanguage(activityContext)) {
            mImgTopBack.setImageResource(R.mipmap.ic_back_right)
        }
        val imgTopDel: ImageView = findViewById(R.id.img_preview_del)
        findViewById<RelativeLayout>(R.id.rl_preview_del_external).setOnClickListener {
            // currentIndex is clamped before the list is read, so a stale index cannot go past the
            // end. Example: 3 items with index 5 reads index 2. Items without a uri (neither image
            // nor video) are left alone.
            if (mediaInfoList.isNotEmpty()) {
                if (currentIndex >= mediaInfoList.size) {
                    currentIndex = mediaInfoList.size - 1
                }
                pendingMediaInfo = mediaInfoList[currentIndex]
                val uri = pendingMediaInfo?.uri
                if (uri != null) {
                    // 直接删除成功时移除；需要用户确认时由launcherDel回调处理
                    pendingUri = uri
                    // A true result means the file is already gone (the Android 10 direct delete
                    // or the older path), so the page is removed here. On Android 11 and later
                    // deleteMedia returns false, and launcherDel's callback removes the page after
                    // consent.
                    if (deleteMedia(uri)) {
                        removeMedia(pendingMediaInfo!!)
                    }
                }
            }
        }

        val imgTopShare: ImageView = findViewById(R.id.img_preview_gallery)
        // Both buttons do nothing until the adapter exists, and both log the same analytics event
        // before acting.
        findViewById<RelativeLayout>(R.id.rl_preview_gallery_external).setOnClickListener {
            if (::mPreviewMediaAdapter.isInitialized) {
                MapsReflection.logContentEvent(
                    "Gallery_Process",
                    "Gallery _menu_gallery_click_share"
                )
                PreviewMediaClickListener(this, 2).onClick(it)
            }
        }
        val imgTopMoreShare: ImageView = findViewById(R.id.img_preview_share)
        findViewById<RelativeLayout>(R.id.rl_preview_share_external).setOnClickListener {
            if (::mPreviewMediaAdapter.isInitialized) {
                MapsReflection.logContentEvent(
                    "Gallery_Process",
                    "Gallery _menu_gallery_click_share"
                )
                mPreviewMediaAdapter.shareMedia()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_preview_media


    // 从列表中移除已删除的媒体
    fun removeMedia(mediaInfo: MediaInfo) {
        // Picks a neighbouring page. Removing the last item shows the one before it; any other
        // removal shows the item that slides into the same slot. Example: 4 items at index 3
        // becomes index 2 and "3/3"; at index 1 it stays 1 and shows "2/3". If only one item is
        // left, the screen closes instead.
        hasDeleted = true // 标记有媒体被删除

        mediaDeleted = true

        // 如果这是最后一个媒体文件，直接关闭界面
        if (mediaInfoList.size == 1) {
            finishWithResult()
            return
        }

        // 如果当前位置是最后一个元素，则删完后应该显示前一个
        if (currentIndex == mediaInfoList.size - 1) {
            // The decrement happens before removal, while the size still counts the item being
            // deleted. The item is then removed by equality with mediaInfo, not by index.
            currentIndex--
        }

        // 确保索引是有效的
        if (currentIndex >= 0) {
            // 从列表中删除当前媒体
            mediaInfoList.remove(mediaInfo)

            // 更新适配器
            mPreviewMediaAdapter.updateMediaInfoList(mediaInfoList)


            
            // 更新ViewPager位置
            mViewPagerPhoto.setCurrentItem(currentIndex, false)

            // 更新计数器显示
            val newIndex = currentIndex + 1
            val numText = "$newIndex/${mediaInfoList.size}"
            mTvPhotoNum.text = numText


        } else {
            // 索引无效时关闭界面
            finishWithResult()
        }
    }

    // 执行删除操作
    fun deleteMedia(uri: Uri):Boolean {
        // Returns true only when the file was deleted before this returns. On Android 11 and later
        // a system consent dialog built by createDeleteRequest is always launched, and false is
        // returned; the outcome arrives in launcherDel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uriList: MutableList<Uri> = ArrayList()
            uriList.add(uri)
            val editPendingIntent: PendingIntent = MediaStore.createDeleteRequest(
                contentResolver,
                uriList
            )
            try {
                val intentSenderRequest =
                    IntentSenderRequest.Builder(editPendingIntent.intentSender).build()
                launcherDel.launch(intentSenderRequest)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // On Android 10 the delete is tried directly. For a file the app does not own,
            // RecoverableSecurityException carries an action that asks the user for access, and
            // launcherDel's callback retries the delete. Any other exception is swallowed, and
            // false is returned.
            try {
                contentResolver.delete(uri, null, null)
                return true
            } catch (e: java.lang.Exception) {
                if (e is RecoverableSecurityException) {
                    val intentSender = e.userAction.actionIntent.intentSender
                    val request = IntentSenderRequest.Builder(intentSender).build()
                    launcherDel.launch(request)
                }
            }
        }else {
                // Before Android 10 the row is looked up first. A fresh uri is then built from its
                // _ID in the Video or Images collection, chosen by whether the uri text contains
                // "video" or "image". Uris from loadMediaInfo sit on those same collections, so
                // ".../video/media/42" gives id 42 in the video table. true is returned once the
                // row is found, and an empty cursor returns false.
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        var targetUri: Uri? = null
                        if (uri.toString().contains("video")) {
                            val videoId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                            targetUri = ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId
                            )
                        } else if (uri.toString().contains("image")) {
                            val imageId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                            targetUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId
                            )
                        }
                        if (targetUri != null) {
                            contentResolver.delete(targetUri, null, null)
                        }
                        cursor.close()
                        return true
                    }
                    cursor.close()
                }
        }

        return false;
    }

    // 结束Activity并返回结果
    fun finishWithResult() {
        // Every call sets RESULT_OK, even when the list came back empty. The caller therefore has
        // to read the boolean extra, not the result code, to learn about deletions.
        val resultIntent = Intent()
        resultIntent.putExtra("data_key_preview_media_result_del_value", mediaDeleted)
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    /**
     * Rebuilds mediaInfoList from MediaStore; isPreviewAll only controls the analytics event for a
     * video at the start page. Each view is updated only if it already exists, so this can run
     * before or after initView.
     */
    fun loadMediaInfo(isPreviewAll: Boolean) {
        // The % wildcards let LIKE match any path that contains /DCIM/GPSMap_Camera/, whatever
        // comes before it and whatever the file name is.
        val selection = "${MediaStore.Files.FileColumns.DATA} LIKE ?"

        // 保留通配符用于数据库查询
        val selectionArgs = arrayOf("%/DCIM/GPSMap_Camera/%")
        

        
        val contentUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Files.getContentUri("external")
        } else {
            contentUri = MediaStore.Files.getContentUri("external")
        }
        
        // 查询媒体文件
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_TAKEN,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DATA // 保留文件路径用于其他操作
        )

        // 执行查询
        val tempMediaInfoList = mutableListOf<MediaInfo>()


        try {
            // Rows are sorted by DATE_ADDED, newest first, so index 0 is the latest item. use
            // closes the cursor. A failing query is only logged and leaves the list empty, which
            // then closes the screen below.
            contentResolver.query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
            )?.use { c ->
                val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val dateTakenColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_TAKEN)
                val dateAddedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
                val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val nameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val pathColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val mediaTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)

                while (c.moveToNext()) {
                    val id = c.getLong(idColumn)
                    val originalDateTaken = c.getLong(dateTakenColumn)
                    val dateAdded = c.getLong(dateAddedColumn)
                    val dateModified = c.getLong(dateModifiedColumn)
                    val name = c.getString(nameColumn)
                    val path = c.getString(pathColumn)

                    // Images and videos get a uri in their own collection, built from _ID; any
                    // other media type keeps a null uri.
                    val mediaType = c.getInt(mediaTypeColumn)

                    // 根据媒体类型生成URI
                    val uri = when (mediaType) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ->{
                            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,id.toString())

                        }
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                            Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,id.toString())
                        }
                        else -> {
                            // 非图片或视频文件没有URI
                            null
                        }
                    }

                    // 增强时间戳获取逻辑
                    val finalDateTaken = when {
                        // 首先尝试使用原始的日期拍摄值
                        originalDateTaken != 0L -> originalDateTaken

                        // 如果原始值为0，尝试使用添加时间
                        dateAdded != 0L -> dateAdded

                        // 如果还是没有，尝试使用修改时间
                        dateModified != 0L -> dateModified

                        // 最后使用当前时间
                        else -> {
                            System.currentTimeMillis()
                        }
                    }

                    // 添加到临时列表
                    val mediaInfo = MediaInfo(
                        path,
                        uri,
                        mediaType,
                        0L
                    )

                    tempMediaInfoList.add(mediaInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        // The video page event is logged only when the start page is a video and its index lies
        // inside the new list.
        if(isPreviewAll && tempMediaInfoList.isNotEmpty()){
            if(currentIndex < tempMediaInfoList.size){
                val mediaInfo = tempMediaInfoList[currentIndex]
                if(mediaInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO){
                    MapsReflection.logContentEvent("RecordVideo_Process","RecordVideoPageShow")
                }
            }
        }

        
        // 更新列表和界面

        mediaInfoList.clear()

        mediaInfoList.addAll(tempMediaInfoList)

        // Clamps the index after the list shrinks: 5 items with index 7 becomes index 4, shown as
        // "5/5". An empty result calls finishWithResult and still falls through to show the empty
        // layout.
        if (mediaInfoList.isNotEmpty()) {
            if (currentIndex >= mediaInfoList.size) {
                currentIndex = mediaInfoList.size - 1
            }
        } else {
            finishWithResult()
        }

        if(mediaInfoList.isNotEmpty()){
            if (::mPreviewMediaAdapter.isInitialized) {
                mPreviewMediaAdapter.updateMediaInfoList(mediaInfoList)
            }
            if (::mViewPagerPhoto.isInitialized) {
                mViewPagerPhoto.setCurrentItem(currentIndex, false)
            }
            if(::mTvPhotoNum.isInitialized){
                val page = currentIndex + 1
                val numText = "$page/${mediaInfoList.size}"
                mTvPhotoNum.text = numText
            }

            rlPhotoEmpty?.visibility = View.GONE
            clPhotoPreview?.visibility = View.VISIBLE

        }else{
            rlPhotoEmpty?.visibility = View.VISIBLE
            clPhotoPreview?.visibility = View.GONE
        }
    }
}
