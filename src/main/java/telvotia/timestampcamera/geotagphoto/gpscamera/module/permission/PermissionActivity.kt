/*
 * Runs a screen that asks for camera, fine location and media storage permissions, and leaves once
 * all three are held. initBeforeView reads the current grant state into three flags. initView
 * hides the rows whose permission is already held and wires the rows and the allow button to
 * PermissionClickListener. Each tap issues a runtime request, and its result arrives in
 * onRequestPermissionsResult, which updates the flags and icons and, in allow-button mode, asks
 * for the next missing permission. A denial the system will no longer prompt for opens a bottom
 * sheet that leads to the app details screen.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.permission

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import app.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog

import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.InterstitialAdCallback
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.MainActivity

import app.maps.MapsReflection
import kotlinx.coroutines.launch

class PermissionActivity : BaseActivity() {

    /**
     * Rows are hidden in initView when their permission is already held, so only missing
     * permissions can be tapped.
     */
    lateinit var m_rlCamera: RelativeLayout
    lateinit var m_rlGps: RelativeLayout
    lateinit var m_rlStorage: RelativeLayout
    lateinit var m_imgStorageSelected: ImageView

    /**
     * Grant flags are seeded in initBeforeView and only ever set to true afterwards.
     * PermissionClickListener reads them to skip requests that are not needed.
     */
    var cameraGranted = false
    var gpsGranted = false
    var storageGranted = false

    /**
     * Set to true only by the allow button. Single-row taps and every denial reset it to false, so
     * only an allow-button flow chains one request into the next.
     */
    var allowTapped = false

    /**
     * These values serve both as request codes for ActivityCompat.requestPermissions and as
     * selectors for showPermissionDialog. A storage request on API 33 and above uses code 4
     * instead of STORAGE_PERMISSION_TYPE.
     */
    val CAMERA_PERMISSION_TYPE = 1
    val GPS_PERMISSION_TYPE = 2
    val STORAGE_PERMISSION_TYPE = 3

    /**
     * Taken from the intent extra and defaulting to the camera type. It decides only whether
     * proceedToNextPage opens MainActivity.
     */
    var permissionType = CAMERA_PERMISSION_TYPE

    /**
     * Registered in initData, because the Activity Result API needs registration before the
     * activity reaches STARTED. The dialog's grant button launches it.
     */
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Makes sure the interstitial is attempted only on the first onResume of this instance, not
     * when the user returns from settings.
     */
    var firstResume = true

    lateinit var m_imgCameraSwitch: ImageView
    lateinit var m_imgGpsSwitch: ImageView
    lateinit var m_imgStorageSwitch: ImageView
    lateinit var m_imgCameraSelected: ImageView
    lateinit var m_imgGpsSelected: ImageView

    override fun initData() {
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionCallback(this)
        )
    }

    /**
     * Takes a snapshot before the views exist. Location counts as granted only for
     * ACCESS_FINE_LOCATION, so a coarse-only grant leaves gpsGranted false.
     */
    override fun initBeforeView() {
        cameraGranted =
            ContextCompat.checkSelfPermission(activityContext, permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        gpsGranted =
            ContextCompat.checkSelfPermission(activityContext, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        storageGranted = AppHelpers.hasMediaPermissions(activityContext)
        permissionType = intent.getIntExtra("data_key_permission_type", CAMERA_PERMISSION_TYPE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Turning off light status bars gives light status-bar icons over this screen.
        val windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsControllerCompat.isAppearanceLightStatusBars = false
        MapsReflection.logContentEvent(
            eventName = "PV",
            pageName = "PermissionPage"
        )
        if (TelvoTiaApp.isFirst) {
            MapsReflection.logContentEvent(
                eventName = "NewUser_Process",
                pageName = "PermissionPage"
            )
        }
        // Each permission pairs a switch icon, shown while it is missing, with a selected icon,
        // shown once it is granted. onRequestPermissionsResult flips this pair when a grant
        // arrives.
        m_imgCameraSwitch = findViewById(R.id.img_item_camera_switch)
        m_imgCameraSelected = findViewById(R.id.img_item_camera_selected)
        if (!cameraGranted){
            m_imgCameraSwitch.visibility = View.VISIBLE
            m_imgCameraSelected.visibility = View.GONE
        }else{
            m_imgCameraSwitch.visibility = View.GONE
            m_imgCameraSelected.visibility = View.VISIBLE
        }

        m_imgGpsSwitch = findViewById(R.id.img_item_gps_switch)
        m_imgGpsSelected = findViewById(R.id.img_item_gps_selected)
        if (!gpsGranted){
            m_imgGpsSwitch.visibility = View.VISIBLE
            m_imgGpsSelected.visibility = View.GONE
        }else{
            m_imgGpsSwitch.visibility = View.GONE
            m_imgGpsSelected.visibility = View.VISIBLE
        }

        m_imgStorageSwitch = findViewById(R.id.img_item_storage_switch)
        m_imgStorageSelected = findViewById(R.id.img_item_storage_selected)
        if (!storageGranted){
            m_imgStorageSwitch.visibility = View.VISIBLE
            m_imgStorageSelected.visibility = View.GONE
        }else{
            m_imgStorageSwitch.visibility = View.GONE
            m_imgStorageSelected.visibility = View.VISIBLE
        }

        // The action values 0, 1 and 2 select camera, GPS and storage in PermissionClickListener.
        // Value 3 below is the allow button, which PermissionClickListener handles in its else
        // branch.
        m_rlCamera = findViewById(R.id.rl_item_camera)
        m_rlCamera.setOnClickListener(PermissionClickListener(this, 0))
        if (cameraGranted) {
            m_rlCamera.visibility = View.GONE
        }
        m_rlGps = findViewById(R.id.rl_item_gps)
        m_rlGps.setOnClickListener(PermissionClickListener(this, 1))
        if (gpsGranted) {
            m_rlGps.visibility = View.GONE
        }
        m_rlStorage = findViewById(R.id.rl_item_storage)
        m_rlStorage.setOnClickListener(PermissionClickListener(this, 2))
        if (storageGranted) {
            m_rlStorage.visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.rl_button_allow).setOnClickListener(
            PermissionClickListener(this, 3)
        )
        // 没有可用的插页广告时才加载
        if (TelvoTiaApp.interstitialAd == null && !TelvoTiaApp.isAdShown && !TelvoTiaApp.isAdReady) {
            // isAdReady is set before the load call, so re-entering this screen while a load is
            // pending does not start a second load.
            this.lifecycleScope.launch {
                TelvoTiaApp.isAdReady = true
                z3.a.a(this@PermissionActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", n3.d(
                    h7.b0(15)), InterstitialAdCallback(this@PermissionActivity, 1))
            }
        }
    }

    /**
     * Grant state is re-read with checkSelfPermission instead of using grantResults. Example allow
     * flow with nothing held: the camera request (code 1) is granted, then the GPS request (code
     * 2), then storage (code 3 or 4). Once all three flags are true, proceedToNextPage runs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_PERMISSION_TYPE -> {
                if (ContextCompat.checkSelfPermission(activityContext, permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraGranted = true
                    m_imgCameraSwitch.visibility = View.GONE
                    m_imgCameraSelected.visibility = View.VISIBLE

                    // In allow-button mode, a camera grant goes on to GPS first and then to
                    // storage, keeping the same order as the allow button.
                    if (allowTapped) {
                        if (!gpsGranted) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION),
                                GPS_PERMISSION_TYPE
                            )
                            return
                        }
                        if (!storageGranted) {
                            requestStoragePermission()
                            return
                        }
                    }
                    // After a single-row grant this is reached directly, so the screen closes only
                    // if the other two permissions were already held.
                    if (cameraGranted && gpsGranted && storageGranted) {
                        proceedToNextPage()
                    }
                } else {
                    allowTapped = false
                    // After a denial, a false rationale result means the system will not prompt
                    // again, so the bottom sheet points the user to settings instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission.CAMERA)) {
                        showPermissionDialog(CAMERA_PERMISSION_TYPE)
                    }
                }
            }

            GPS_PERMISSION_TYPE -> {
                if (ContextCompat.checkSelfPermission(activityContext, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    gpsGranted = true
                    m_imgGpsSwitch.visibility = View.GONE
                    m_imgGpsSelected.visibility = View.VISIBLE
                    if (allowTapped) {
                        if (!cameraGranted) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(permission.CAMERA),
                                CAMERA_PERMISSION_TYPE
                            )
                            return
                        }
                        if (!storageGranted) {
                            requestStoragePermission()
                            return
                        }
                    }
                    if (cameraGranted && gpsGranted && storageGranted) {
                        proceedToNextPage()
                    }
                } else {
                    allowTapped = false
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        showPermissionDialog(GPS_PERMISSION_TYPE)
                    }
                }
            }

            // Code 4 comes from the API 33+ request and is handled the same as code 3. Both
            // permissions of the pair for the running API level must be held. For example, images
            // granted with video denied on API 33 leaves storageReady false.
            STORAGE_PERMISSION_TYPE, 4 -> {
                val context: Context = activityContext
                val storageReady = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(context, permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
                if (storageReady) {
                    storageGranted = true
                    m_imgStorageSwitch.visibility = View.GONE
                    m_imgStorageSelected.visibility = View.VISIBLE
                    // Here a storage grant chains to camera first and then to GPS, whichever is
                    // still missing.
                    if (allowTapped) {
                        if (!cameraGranted) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(permission.CAMERA),
                                CAMERA_PERMISSION_TYPE
                            )
                            return
                        }
                        if (!gpsGranted) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION),
                                GPS_PERMISSION_TYPE
                            )
                            return
                        }
                    }
                    if (cameraGranted && gpsGranted && storageGranted) {
                        proceedToNextPage()
                    }
                } else {
                    allowTapped = false
                    val activity = activityContext as Activity
                    // Only the first permission of each pair is checked for a rationale.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                permission.READ_MEDIA_IMAGES
                            )
                        ) {
                            showPermissionDialog(STORAGE_PERMISSION_TYPE)
                        }
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            showPermissionDialog(STORAGE_PERMISSION_TYPE)
                        }
                    }
                }
            }

            // Request code 5 updates no flag and only opens the app details screen.
            5 -> {
                AppHelpers.openAppDetails(activityContext)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_permission

    /**
     * Chooses the permission pair by API level. The result arrives with code 4 on API 33 and above
     * and with STORAGE_PERMISSION_TYPE below, and both reach the same storage branch.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    permission.READ_MEDIA_IMAGES,
                    permission.READ_MEDIA_VIDEO
                ),
                4 // 定义一个请求代码
            )
        } else {
            // Android 12 及以下
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE
                ),
                STORAGE_PERMISSION_TYPE
            )
        }
    }

    /**
     * Because firstResume is cleared before the ad call, later resumes, for example after
     * returning from the settings screen, do not try to show the interstitial again.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            showInterstitialAd()
        }
    }

    /**
     * Clears TelvoTiaApp.isInitialized on both paths. Only the camera type launches MainActivity;
     * any other type just finishes and returns to the screen that started this one.
     */
    fun proceedToNextPage() {
        if (permissionType == CAMERA_PERMISSION_TYPE) {
            startActivity(Intent(this, MainActivity::class.java))
            TelvoTiaApp.isInitialized = false
            finish()
        } else {
            TelvoTiaApp.isInitialized = false
            finish()
        }
    }

    /**
     * Builds a new bottom sheet on each call. The type picks the content and step-two strings, and
     * any unknown type falls back to the camera texts. The grant button opens app details through
     * settingsLauncher and then cancels the sheet.
     */
    fun showPermissionDialog(permissionType: Int) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.permission_bottom_dialog_layout, null)
        bottomSheetDialog.setContentView(view)

        // 根据传入的 permissionType 设置内容文本
        val contentText: String
        val stepsTwoText: String

        when (permissionType) {
            CAMERA_PERMISSION_TYPE -> {
                contentText = resources.getString(R.string.permission_dialog_content_camera)
                stepsTwoText = resources.getString(R.string.permission_dialog_steps_two_camera)
            }
            GPS_PERMISSION_TYPE -> {
                contentText = resources.getString(R.string.permission_dialog_content_gps)
                stepsTwoText = resources.getString(R.string.permission_dialog_steps_two_gps)
            }
            STORAGE_PERMISSION_TYPE -> {
                contentText = resources.getString(R.string.permission_dialog_content_storage)
                stepsTwoText = resources.getString(R.string.permission_dialog_steps_two_storage)
            }
            else -> {
                contentText = resources.getString(R.string.permission_dialog_content_camera)
                stepsTwoText = resources.getString(R.string.permission_dialog_steps_two_camera)
            }
        }

        view.findViewById<TextView>(R.id.permission_tv_content).text = contentText
        view.findViewById<TextView>(R.id.permission_tv_steps_two).text = stepsTwoText
        view.findViewById<RelativeLayout>(R.id.permission_rl_button_grant_permission)
            .setOnClickListener {
                settingsLauncher.launch(AppHelpers.appDetailsIntent(activityContext))
                bottomSheetDialog.cancel()
            }

        bottomSheetDialog.show()
    }
}
