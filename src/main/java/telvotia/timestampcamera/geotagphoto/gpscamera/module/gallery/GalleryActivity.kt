/*
 * Shows the app's photos and videos from MediaStore grouped by day, and lets the user select,
 * share or delete them. loadMedia queries files whose path lies under a DCIM/GPSMap_Camera folder,
 * turns each row into a content uri and an MM.dd label, and addMedia folds consecutive rows with
 * the same label into the DayMediaInfo groups in dayList, which the adapter displays. Selection
 * state lives in two places, the selectMode flag here and the adapter's own flag, while
 * GalleryViewModel LiveData drives the top buttons and the bottom toolbar. Deletes that need user
 * consent are queued in pendingDeleteUris and retried from the launcherDel result.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.Manifest
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.maps.MapsReflection
import app.util.CommonUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GalleryActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so this activity-scoped instance is the one handed to
     * MediaInfoAdapter in initView.
     */
    private val viewModel by viewModels<GalleryViewModel>()

    // region 常量
    companion object {
        private const val PERMISSION_REQUEST_CODE = 1
    }

    // region 变量
    val dayList = ArrayList<DayMediaInfo>() //储存所有文件的集合
    val selectedItems = ArrayList<Uri>()
    /**
     * Passed by value to MediaInfoAdapter when initView builds it, so a later change here does not
     * reach that adapter.
     */
    var mode = 0 //页面模式

    /**
     * Built in initView. The click handlers guard it with isInitialized, but loadMedia uses it
     * directly, so loadMedia must not run before initView.
     */
    lateinit var adapter: MediaInfoAdapter //recyclerview中的适配器
    // endregion
    // region 私有变量
    var selectMode = false //是否是选择模式
    // endregion
    // region   私有化控件
    private lateinit var imgTopBack: ImageView //返回按钮
    /**
     * The handlers below switch among these three: rlSelect enters select mode, rlSelectAllNot
     * selects every item, and rlSelectAll clears the selection again.
     */
    lateinit var rlSelect: RelativeLayout //选择按钮（进入选择模式）
    lateinit var rlSelectAll: RelativeLayout //已经全选的按钮
    lateinit var rlSelectAllNot: RelativeLayout //全选按钮
    private lateinit var rlEmpty: RelativeLayout //内容为空时显示的页面
    private lateinit var llGallery: LinearLayout //内容不为空时显示的页面
    /**
     * Holds the delete and share buttons; it is shown only while items can be selected.
     */
    lateinit var clBottomTools: ConstraintLayout //底部的工具栏
    private lateinit var rvGallery: RecyclerView //缩略图的recycler view

    /**
     * Any launch that returns RESULT_OK reloads the media list.
     */
    lateinit var launcherActivity: ActivityResultLauncher<Intent>

    /** Opens the preview of a tile; its result (an item deleted there) reloads the list. */
    lateinit var launcherPreview: ActivityResultLauncher<Intent>

    // 删除授权
    lateinit var launcherDel: ActivityResultLauncher<IntentSenderRequest>
    // The consent dialogs stack, so the last one launched is answered first.
    val pendingDeleteUris = ArrayList<Uri>()
    /**
     * The uri that the next consent result applies to, or null when no dialog is waiting.
     */
    val pendingDeleteUri get() = pendingDeleteUris.lastOrNull()

    override fun getLayoutId(): Int {
        return R.layout.activity_gallery
    }

    override fun initBeforeView() {
    }

    /**
     * Looks up the views, builds the adapter and wires the click handlers. loadMedia, which
     * onResume calls, depends on every view and the adapter set up here.
     */
    override fun initView(savedInstanceState: Bundle?) {

        val mainLayout: View = findViewById(R.id.activity_layout_gallery)
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navHeight = bars.bottom

            // With a visible navigation bar, its bottom inset is used. With gesture navigation
            // that inset is 0, so the bottom padding falls back to the gesture inset, or 0 when
            // root insets are unavailable.
            if (navHeight > 0) {
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom) // 有导航栏按全 insets
            } else {
                // 手势模式：至少补偿手势条
                val gestureBar = v.rootWindowInsets
                    ?.getInsets(WindowInsetsCompat.Type.systemGestures())?.bottom ?: 0
                v.setPadding(bars.left, bars.top, bars.right, gestureBar)   // ← 兜底
            }

            // Returned unconsumed so child views still receive the insets.
            insets
        }

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // false requests light status bar icons, which suit a dark bar behind them.
        insetsController.isAppearanceLightStatusBars = false

        // 记录访问
        MapsReflection.logContentEvent("PV", "GalleryPage")

        // Logged in addition to the page view, and only while TelvoTiaApp.isFirst is true.
        if (TelvoTiaApp.isFirst) {
            MapsReflection.logContentEvent("NewUser_Process", "GalleryPage")
        }


        imgTopBack = findViewById(R.id.img_top_back)
        findViewById<RelativeLayout>(R.id.main_rl_top_back_external).setOnClickListener {
            // In select mode the top back button leaves that mode instead of closing the page, the
            // same as onBackPressed.
            if (selectMode) {
                // 已选择状态 逐个取消
                if (::adapter.isInitialized) {
                    selectMode = false
                    adapter.selectMode = selectMode
                    adapter.notifyDataSetChanged()
                    adapter.setAllSelected(false)

                }
                rlSelect.visibility = View.VISIBLE
                rlSelectAllNot.visibility = View.GONE
                rlSelectAll.visibility = View.GONE
                clBottomTools.visibility = View.GONE

            } else {
                finish()

            }
        }

        // For right-to-left languages, the back arrow is replaced by its mirrored icon.
        CommonUtils.isRtlLanguage(getActivityContext()).let {
            if (it) {
                imgTopBack.setImageResource(R.mipmap.ic_back_right)
            }
        }

        rlSelect = findViewById(R.id.rl_btn_select)
        // This sets only the adapter's selectMode. The activity's selectMode is set true only by
        // the viewModel.editMode observer, and both back handlers read that flag.
        rlSelect.setOnClickListener {
            if (::adapter.isInitialized) {
                // 进入多选模式
                adapter.selectMode = true
                adapter.notifyDataSetChanged()
                // 上面UI变化
                rlSelect.visibility = View.GONE
                rlSelectAllNot.visibility = View.VISIBLE
                rlSelectAll.visibility = View.GONE
                // 底部的工具栏
                clBottomTools.visibility = View.VISIBLE

            }

        }

        val imgSelectAllNot = findViewById<ImageView>(R.id.img_select_all_not)
        rlSelectAllNot = findViewById(R.id.rl_select_all_not_external)
        // Selects every item and swaps this button for rlSelectAll, whose click clears the
        // selection again.
        rlSelectAllNot.setOnClickListener {
            if (::adapter.isInitialized) {
                rlSelectAllNot.visibility = View.GONE
                rlSelectAll.visibility = View.VISIBLE
                adapter.setAllSelected(true)
            }

        }

        val imgSelectAll = findViewById<ImageView>(R.id.img_select_all)
        rlSelectAll = findViewById(R.id.rl_select_all_external)
        rlSelectAll.setOnClickListener {
            if (::adapter.isInitialized) {
                rlSelectAll.visibility = View.GONE
                rlSelectAllNot.visibility = View.VISIBLE
                adapter.setAllSelected(false)
            }

        }

        rlEmpty = findViewById(R.id.rl_empty)
        llGallery = findViewById(R.id.ll_gallery)
        rvGallery = findViewById(R.id.recycler_view_gallery)
        rvGallery.layoutManager = LinearLayoutManager(this)
        // The adapter receives this activity, mode and the shared viewModel.
        adapter = MediaInfoAdapter(this, mode, viewModel)
        rvGallery.adapter = adapter

        clBottomTools = findViewById(R.id.cl_bottom_tools)
        findViewById<RelativeLayout>(R.id.rl_bottom_tools_del).setOnClickListener {
            // The selection is read when the button is tapped, before the dialog opens, so the
            // confirm loop deletes exactly these uris.
            val selectedItems = adapter.getSelectedItems()
            if (selectedItems.isEmpty()) return@setOnClickListener

            val dlg = CommonDialogBottom.Builder(this)
                .setLayoutId(R.layout.dialog_del_photos)
                .setCanceledOnTouchOutside(true)
                .setWidth(0.83f)
                .setHeight(0f)
                .setShowTop(false)
                .setCancelEvent { dialog, _ -> dialog.dismiss() }
                .setConfirmEvent { dialog, _ ->
                    var allDeleted = true
                    for (item in selectedItems) {
                        // Items without a content uri (neither image nor video) are not listed.
                        if (!deleteMedia(item)) {
                            // Any failure, including a uri that is waiting for the consent dialog,
                            // suppresses the completion toast.
                            allDeleted = false
                        }
                    }

                    if (allDeleted) {
                        toast(getString(R.string.deletion_completed))

                    }

                    // 结束选择模式
                    selectMode = false
                    // Select mode ends whether or not every delete succeeded.
                    adapter.selectMode = false
                    adapter.notifyDataSetChanged()
                    adapter.setAllSelected(false)

                    // Reloads at once, so uris still waiting for consent stay listed until a later
                    // reload, such as the one in onResume.
                    loadMedia()

                    dialog.dismiss()
                }
                .create()
            dlg.show()
        }

        findViewById<RelativeLayout>(R.id.rl_bottom_tools_share).setOnClickListener {
            val selection = adapter.getSelectedItems()
            // With nothing selected, the tap does nothing.
            if (selection.isEmpty()) return@setOnClickListener

            val uris = ArrayList<Uri>()

            selection.forEach {
                uris.add(it)
            }

            if (uris.isEmpty()) return@setOnClickListener

            //分享的文本
            val shareTextItem =
                getString(R.string.share_geotagged_photo) + "\n" + "https://play.google.com/store/apps/details?id=" + packageName


            val intent = Intent()
            // The clicked view's tag holds the selection's MIME type. It is used both for the event
            // logging and as the share intent's MIME type.
            it.tag = adapter.getSelectedMimeType()
            val fileType = it.tag as String
            // Only image and video MIME types are logged; any other type skips the event.
            when (fileType) {
                Constants.MEDIA_TYPE_IMAGE -> {
                    fileType.contentEvent(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, this)
                }

                Constants.MEDIA_TYPE_VIDEO -> {
                    fileType.contentEvent(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, this)
                }
            }

            // One uri is sent as a single EXTRA_STREAM with ACTION_SEND. Two or more go as a list
            // with ACTION_SEND_MULTIPLE. Both use the selection's MIME type.
            if (uris.size == 1) {
                intent.action = Intent.ACTION_SEND
                intent.type = fileType
                intent.putExtra(Intent.EXTRA_SUBJECT, shareTextItem)
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareTextItem)
                intent.putExtra(Intent.EXTRA_STREAM, uris[0])
            } else {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.type = fileType
                intent.putExtra(Intent.EXTRA_SUBJECT, shareTextItem)
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareTextItem)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }

            when (fileType) {
                Constants.MEDIA_TYPE_IMAGE -> {
                    fileType.contentEvent(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, this)
                }

                Constants.MEDIA_TYPE_VIDEO -> {
                    fileType.contentEvent(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, this)
                }

            }


            // Lets the receiving app read the content uris in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)

        }


    }

    /**
     * Binds the ViewModel LiveData to the top buttons and toolbar and registers the result
     * launchers. registerForActivityResult must be called before the activity is started, so this
     * has to run while the activity is being created.
     */
    override fun initData() {
//页面初始化
        viewModel.editMode.observe(this) { isEditMode ->
            selectMode = isEditMode
            // Only a false value changes the views here: toolbar hidden, rlSelect back. A true
            // value only sets the flag.
            if (!isEditMode) {
                clBottomTools.visibility = View.GONE
                rlSelect.visibility = View.VISIBLE
                rlSelectAllNot.visibility = View.GONE
            }
        }

        viewModel.selectAll.observe(this) { isSelectAll ->

            if (isSelectAll) {
                clBottomTools.visibility = View.VISIBLE
                rlSelectAll.visibility = View.VISIBLE
                rlSelectAllNot.visibility = View.GONE
            } else if (!selectMode) {
                rlSelect.visibility = View.VISIBLE
                rlSelectAll.visibility = View.GONE
                clBottomTools.visibility = View.GONE
            }
        }

        // The emitted value is ignored. Each emission only installs the back click on the back
        // image, which leaves select mode before it closes the page.
        viewModel.title.observe(this) {
            imgTopBack.setOnClickListener {
                onBackPressed()
            }
        }

        // Each GalleryObserver receives this activity and its own index; what each index does is
        // decided in GalleryObserver.
        viewModel.deleteEnabled.observe(this, GalleryObserver(this, 1))
        viewModel.allSelected.observe(this, GalleryObserver(this, 0))
        viewModel.openMedia.observe(this, GalleryObserver(this, 2))

        // The preview's result is handled by GalleryResultListener with index 0.
        launcherPreview = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), GalleryResultListener(this, 0)
        )

        launcherActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                loadMedia()
            }
        }

        // 删除授权回调
        launcherDel =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { res ->
                if (res.resultCode == RESULT_OK) {
                    // The result belongs to the most recently queued uri, so it is taken from the
                    // end and deleted again. If that delete throws RecoverableSecurityException
                    // again, the uri is queued anew and a new dialog opens.
                    pendingDeleteUris.removeLastOrNull()?.let { deleteMedia(it) }
                } else {
                    // 用户取消或授权失败
                    pendingDeleteUris.removeLastOrNull()
                }
            }

    }

    /**
     * Mirrors the top back button: select mode is left first, and only outside it does the default
     * back run.
     */
    override fun onBackPressed() {
        if (selectMode) {
            if (::adapter.isInitialized) {
                selectMode = false
                adapter.selectMode = false
                adapter.notifyDataSetChanged()
                adapter.setAllSelected(false)
            }
            rlSelect.visibility = View.VISIBLE
            rlSelectAll.visibility = View.GONE
            rlSelectAllNot.visibility = View.GONE
            clBottomTools.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The check reads the current grant state, not grantResults. From TIRAMISU on, only
        // READ_MEDIA_IMAGES is checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The reload happens only for this request code and only once reading media is granted.
        if (requestCode == PERMISSION_REQUEST_CODE
            && ContextCompat.checkSelfPermission(
                getActivityContext(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            loadMedia()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so media changed while the page was hidden shows when it
        // returns.
        loadMedia()
    }

    // 按日期把文件进行分类
    private fun addMedia(fileDate: String, filePath: String, contentUri: Uri?, mediaType: Int) {
        // A row joins the group before it when their date labels match. A path already in that
        // day's group is skipped. Otherwise a group is appended, so the items keep cursor order,
        // the order the preview lists them in.
        if (dayList.isNotEmpty()) {
            // takeLast(1) compares only with the last group. Labels A, A, B, A therefore form
            // three groups, [A, A], [B] and [A], and the duplicate-path check covers only that
            // last group.
            for (dayMediaInfo in dayList.takeLast(1)) {
                if (dayMediaInfo.mediaDate == fileDate) {
                    val hasPath = dayMediaInfo.mediaInfoList.any { it.mediaPath == filePath }
                    if (hasPath) return
                    dayMediaInfo.mediaInfoList.add(MediaInfo(filePath, contentUri, mediaType, 0L))
                    return
                }
            }
        }
        // Reached when the list is empty or the label differs from the last group, so a new day
        // group with this single item is appended.
        val mediaInfo = MediaInfo(filePath, contentUri, mediaType, 0L)
        val dayMediaInfo = DayMediaInfo(fileDate, arrayListOf(mediaInfo))
        dayList.add(dayMediaInfo)
    }

    /*删除本地文件。*/
    fun deleteMedia(contentUri: Uri): Boolean {
        // Returns true whenever delete does not throw; the number of rows removed is not checked.
        return try {
            contentResolver.delete(contentUri, null, null)
            true
        } catch (e: Exception) {
            // For a RecoverableSecurityException, the uri is queued and the system consent dialog is
            // launched. This call still returns false; the retry happens in the launcherDel
            // callback.
            if (e is RecoverableSecurityException) {
                // Queued before the launch so that the launcherDel callback can find it. Several
                // failures in one batch launch several dialogs.
                pendingDeleteUris.add(contentUri)
                val intentSender = e.userAction.actionIntent.intentSender
                val request = IntentSenderRequest.Builder(intentSender).build()
                launcherDel.launch(request)
            }
            false
        }
    }

    /**
     * Rebuilds dayList from MediaStore, then switches between the gallery and empty views. It is
     * called from onResume, after a delete, after an OK result from launcherActivity and after the
     * permission is granted.
     */
    fun loadMedia() {
        // Cleared first because addMedia appends and compares with the last group; without this,
        // every reload would add the same rows again.
        dayList.clear()

        // MediaStore 投影
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_TAKEN,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DATA
        )

        val volumeUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri("external")
        } else {
            MediaStore.Files.getContentUri("external")
        }

        try {
            val selection = "${MediaStore.Files.FileColumns.DATA} " +
                    "LIKE ?"
            // With % on both sides, LIKE matches any DATA path that contains /DCIM/GPSMap_Camera/,
            // at any depth below that folder.
            val selectionArgs = arrayOf("%/DCIM/GPSMap_Camera/%")

            // Newest additions come first, and the groups keep this order.
            val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"

            contentResolver.query(
                volumeUri, projection, selection, selectionArgs, sortOrder
            )?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val takenCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_TAKEN)
                val addedCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
                val modifiedCol =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val nameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idCol)
                    val taken = cursor.getLong(takenCol)
                    val added = cursor.getLong(addedCol)
                    val modified = cursor.getLong(modifiedCol)
                    val display = cursor.getString(nameCol)
                    val path = cursor.getString(dataCol)
                    val mediaType = cursor.getInt(typeCol)

                    // The content uri is the row id appended to the Images or Video collection,
                    // matching the row's media type.
                    val uri: Uri? = when (mediaType) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString()
                        )

                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> Uri.withAppendedPath(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString()
                        )
                        // 其他类型不生成 uri
                        else -> null
                    }

                    // 日期推导：优先 DATE_TAKEN(ms) → 回退 DATE_ADDED(sec→ms) → 回退 DATE_MODIFIED(sec→ms) → 再回退当前时间
                    val datetime = when {
                        // Example: taken 0 and added 1,000 give 1,000,000 ms. DATE_TAKEN is used
                        // as stored.
                        taken != 0L -> taken
                        added != 0L -> added * 1000L
                        modified != 0L -> modified * 1000L
                        else -> System.currentTimeMillis()
                    }
                    // "MM.dd" drops the year; only rows next to each other in cursor order share
                    // a group.
                    val dateToday = SimpleDateFormat("MM.dd", Locale.getDefault()).format(
                        Date(datetime)
                    )

                    // Rows are passed on one at a time in cursor order, which addMedia's
                    // last-group comparison relies on.
                    addMedia(dateToday, path, uri, mediaType)
                }
            }

        } catch (e: Exception) {
            // A failure partway through keeps the rows added so far, and the views below are still
            // updated.
            e.printStackTrace()
        }


        if (dayList.isNotEmpty()) {
            llGallery.visibility = View.VISIBLE
            rlEmpty.visibility = View.GONE
            // The groups are handed to the adapter, and the gallery replaces the empty page.
            adapter.setData(dayList)
        } else {
            // dayList 为空，去掉图库页面，展示空页面
            llGallery.visibility = View.GONE
            rlEmpty.visibility = View.VISIBLE

            // 重置底部的一些功能
            rlSelect.visibility = View.GONE
            rlSelectAllNot.visibility = View.GONE
            rlSelectAll.visibility = View.GONE
            clBottomTools.visibility = View.GONE

            // Select mode is reset so that back closes the page instead of trying to leave a mode
            // that is no longer shown.
            selectMode = false

            // The empty list is still passed so the adapter drops the items it showed before.
            adapter.setData(dayList)
        }
    }
// endregion

}
