/*
 * Runs the camera screen. initBeforeView registers the result launchers. initView binds the views,
 * loads the saved camera settings and wires the listeners. initData observes the shared stamp
 * settings, draws the stamp, and then starts the camera or shows the permission sheet. Camera
 * binds go through CameraBindTask on the main executor, and refreshControls reads back the zoom
 * range and flash state for whichever mode is bound. Many small classes in this package take this
 * activity and read or write its public fields, so those fields are the state they share. onResume
 * and onPause start and stop location tracking, orientation sensing and the map view along with
 * the screen.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaMuxer
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.SharedPrefsUtil
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.GridOverlayView.GridOverlayView
import java.io.File
import java.util.Locale

/**
 * The camera screen: the CameraX preview with the live stamp over it, photo and video capture with
 * the stamp burned in, and the camera controls. Its jobs are spread over the files of this package
 * (one listener, observer or step each); this class holds the screen's state and the steps that
 * tie them together. The live stamp is in MainActivityStamp.kt, recording in MainActivityVideo.kt.
 */
class MainActivity : BaseActivity() {

    /**
     * The screen's layout; bindViews and bindListeners look up their ids in it.
     */
    override fun getLayoutId(): Int = R.layout.activity_main

    // ---- camera ----------------------------------------------------------------------------
    var mCameraProvider: ProcessCameraProvider? = null
    /**
     * Set in bindViews, so any use before initView throws.
     */
    lateinit var mPreviewView: PreviewView
    /**
     * The back camera at start. refreshControls filters the provider's cameras with it to find the
     * zoom range of the bound camera.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Null until a photo bind; refreshControls sets its flash mode only when it exists.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Set by a bind. Read it through cameraControl, which gives null before then instead of
     * throwing.
     */
    lateinit var mCameraControl: CameraControl
    /** The flash buttons reach the camera control under this name; null before the first bind. */
    val cameraControl: CameraControl? get() = if (::mCameraControl.isInitialized) mCameraControl else null
    /**
     * Set true each time a bind is requested.
     */
    var isBindingCamera = false
    var isSwitching = false
    /** 1 photo, 2 video: set by each bind, read by the tabs, flash and shutter. */
    var cameraMode = 1

    // ---- flash (0 auto, 1 on, 2 off in photo mode; 1 torch on, 2 off in video mode) ---------
    var photoFlashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * 2, meaning off, until loadSettings reads the saved choice.
     */
    var videoFlashMode = 2
    /**
     * Whether the flash panel is open; switching to video closes it.
     */
    var isFlashSetShown = false
    lateinit var mllCameraFlashSet: View
    lateinit var mRlTopFlash: View
    private var flashIconView: ImageView? = null
    private var flashLabelView: TextView? = null
    private val flashOptionViews = arrayOfNulls<TextView>(3)

    // ---- ratio (1 = 4:3, 2 = 16:9, 3 = 1:1) --------------------------------------------------
    var scaleType = 1
    /** The side of the square for the 1:1 ratio. */
    var targetLength = 1080
    var ratioIconView: View? = null
    var ratioTextView: TextView? = null
    /**
     * Hidden in video mode, where no ratio choice is offered.
     */
    var ratioContainer: View? = null

    // ---- grid, sound, panels -------------------------------------------------------------------
    var isGridShown = false
    var gridButton: View? = null
    lateinit var mGridOverlayView: GridOverlayView
    /**
     * The shutter sound is on by default; loadSettings reads the saved choice.
     */
    var isSoundOn = true
    var soundButton: View? = null
    var shutterSoundContainer: View? = null
    /**
     * Null when the sound could not be loaded; onDestroy releases and clears it.
     */
    var shutterPlayer: MediaPlayer? = null
    var shutterFlashView: View? = null
    var topToolbar: View? = null
    var extraSettingsPanel: View? = null
    var isExtraSettingsShown = false
    private var photoTab: TextView? = null
    private var videoTab: TextView? = null
    private var shutterButton: ImageView? = null
    private var shutterLabel: TextView? = null

    // ---- zoom and focus -------------------------------------------------------------------------
    var zoomRatio = 1f
    /**
     * min and max stay 1 when the camera reports no zoom state, which leaves a 1..1 range.
     */
    var minZoomRatio = 1f
    var maxZoomRatio = 1f
    /**
     * Cleared at each finger-down by FocusTouchListener. If it is still set at finger-up, the
     * touch was a pinch and not a tap.
     */
    var isScaling = false
    var isZoomBarShown = false
    var mTVZoomInfoRatio: TextView? = null
    var mRlZoomInfoRatio: View? = null
    var mSeekBarZoomInfoRatio: SeekBar? = null
    /**
     * The pending hide of the zoom bar; each new schedule cancels the one before.
     */
    var hideZoomInfoJob: Job? = null
    /**
     * The focus ring, moved to each tap point.
     */
    lateinit var mImgCameraFocus: View

    // ---- photo -------------------------------------------------------------------------------------
    var isTakingPhoto = false
    /** Surface.ROTATION_* of the device, from OrientationHandler. */
    var displayRotation = Surface.ROTATION_0
    /** Where the stamp goes on the photo: 0 upright, 1..3 turned with the device. */
    var mStampPosition = 0

    // ---- gallery ------------------------------------------------------------------------------------
    var mImgBottomGallery: ImageView? = null
    /**
     * Set once a photo has been saved.
     */
    var hasLatestMedia = false
    /**
     * Registered in initBeforeView; on return from the gallery, the gallery icon is reloaded.
     */
    lateinit var launcherGallery: ActivityResultLauncher<Intent>

    // ---- stamp views ------------------------------------------------------------------------------
    lateinit var mRlStampInfoAll: View
    lateinit var mRlStampBaseInfo: View
    /**
     * CameraFrameHandler puts each map snapshot into this view.
     */
    lateinit var mImgViewMap: ImageView
    var mStampMapContainer: View? = null
    var mTvStampAddress: TextView? = null
    var mTvStampDateTime: TextView? = null
    var mTvStampLatLng: TextView? = null
    var mTvStampNote: TextView? = null
    var mRlStampWeather: View? = null
    var mImgStampWeatherConditions: ImageView? = null
    var mTvStampWeatherTemperature: TextView? = null
    var stampMapHeight = 0
    var stampBaseInfoHeight = 0
    @JvmField
    var viewWidth = 0

    // ---- stamp appearance (MainActivityObserver) ------------------------------------------------
    var stampBgColorChangeEnabled = false
    var stampBgEnabled = true
    var allStampInfoHidden = false
    var hideDateTime = false
    var hideAddress = false
    var hideLatLng = false
    /** The coordinate pair is hidden. */
    var hideLongitudeLatitude = false
    /** The altitude is hidden (stream altitudeOff). */
    var hideAltitude = false
    /**
     * The background colour index, 6 by default, read from the same key that StampViewMode reads.
     */
    var stampBgColor = 6
    /**
     * The opacity in percent, 0..100, 50 by default.
     */
    var stampBgTransparence = 50
    /**
     * The colour actually painted. It is DEFAULT_STAMP_BACKGROUND until the user has changed the
     * background; after that it is the index and opacity combined by
     * MapsReflection.colorWithAlpha.
     */
    var stampBgColorWithAlpha = DEFAULT_STAMP_BACKGROUND
    var stampTextColor = Color.WHITE
    var stampStyle = 1
    var stampFontStyle = 1
    var stampNote = ""
    /**
     * 1 normal, 2 satellite, 4 hybrid, as in StampViewMode.
     */
    var mapType = 1
    /** The address format (1 = the geocoder's own address line). */
    var locationDetailType = 1
    var latLngFormat = 1
    var dateLayout = 1
    var ymdFormat = 1
    var weekFullName = false
    var hour24 = false

    // ---- map ------------------------------------------------------------------------------------------
    var mGoogleMap: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Given onResume, onPause and onDestroy from this activity's own callbacks; null while there
     * is no map view.
     */
    var mMapView: com.google.android.gms.maps.MapView? = null
    var showMapStamp = true
    var isMapLoaded = false

    // ---- location and address ----------------------------------------------------------------------
    var latitude = 0.0
        set(value) {
            field = value
            // Any write, even 0.0, marks a position as known; a write to longitude alone does not.
            // So the default 0.0, 0.0 is told apart from a real fix.
            hasPosition = true
        }
    var longitude = 0.0
    /** A position (a fix, or a pick on the GPS screen) is known. */
    var hasPosition = false
    var altitude = 0.0
    var isFirstLocation = true
    var hasLocation = false
    var hasAddress = false
    var address = ""
    var addresses: List<Address> = emptyList()
    /**
     * Created in initView with the device locale, so address texts follow that locale.
     */
    lateinit var mGeocoder: Geocoder
    var needsLanguageLog = true
    /** A location picked on the GPS screen wins: live results are dropped while it is set. */
    var hasSelectedLocation = false
    /** Live location is wanted (the screen is active and may use the location). */
    var isLocationTracking = false
    var isLocationUpdatesStarted = false
    /** 1 every 15 s, 2 every 30 s, 3 manual (one fix when the screen starts). */
    var locationUpdateMode = 1
    /**
     * Milliseconds between updates; 15000 matches mode 1.
     */
    var locationUpdateInterval = 15000L
    var locationClient: com.google.android.gms.location.FusedLocationProviderClient? = null
    var locationCallback: LocationUpdateCallback? = null

    // ---- weather -------------------------------------------------------------------------------------
    var isWeatherLoading = false
    var weatherRetryCount = 0
    var weatherIconUrl = ""
    var temperatureCelsius = ""
    var temperatureFahrenheit = ""
    /** 1 = °C, 2 = °F. */
    var temperatureUnit = 1
    var hideWeather = false

    // ---- video and audio -----------------------------------------------------------------------------
    var isRecording = false
    /**
     * CameraFrameHandler encodes analyzer frames only while this is true.
     */
    var isEncodingVideo = false
    var videoFile: File? = null
    lateinit var videoCodec: MediaCodec
    var videoInputSurface: Surface? = null
    var recordWidth = 0
    var recordHeight = 0
    var recordRotation = Surface.ROTATION_0
    var mediaMuxer: MediaMuxer? = null
    /**
     * -1 while the muxer has no track of that kind yet.
     */
    var videoTrackIndex = -1
    var audioTrackIndex = -1
    var muxerStarted = false
    var recordTimeJob: Job? = null
    /** Milliseconds recorded, counted by startRecordTimeRefresh. */
    var recordTime = 0L
    var tvRecordTimer: TextView? = null
    /**
     * Null when there is no microphone; isRecordAudio is derived from it.
     */
    var audioRecord: AudioRecord? = null
    lateinit var audioCodec: MediaCodec
    var isAudioRecording = false
    /** Sound is recorded along (the microphone was granted and opened). */
    val isRecordAudio: Boolean get() = audioRecord != null
    var audioInputEnded = false
    val audioLock = Any()
    /** Frames drawn into the video encoder this recording. */
    var videoFrameCount = 0
    /** Held while a frame is drawn into the encoder, and while the encoder is ended. */
    val videoLock = Any()
    /** Held around the muxer's tracks, start and samples (video and audio write from two threads). */
    val muxerLock = Any()
    /** The stamp as the screen shows it, redrawn each second while recording, for the video frames. */
    @Volatile
    var videoStampBitmap: android.graphics.Bitmap? = null
    /** The preview's width when the stamp was drawn, to scale the stamp to the video's width. */
    @Volatile
    var videoStampScreenWidth = 0
    /** Audio read so far this recording, to keep reads from running ahead of the clock. */
    var audioBytesRead = 0L
    var audioStartNanos = 0L

    // ---- ads, network, permissions, orientation -----------------------------------------------------
    lateinit var mImgAd: View
    var isCreateLoadingDialog = false
    /** No billing exists in the tree: unpaid unless a test sets it. */
    var isAppPurchased = false
    /**
     * True between onResume and onPause. A permission result starts location updates only while it
     * is true.
     */
    var isActivityActive = false
    /**
     * A non-zero count makes onResume relaunch the network check when the check is not running.
     */
    var countNoInternetConnect = 0
    var checkNetworkJob: Job? = null
    /**
     * Registered in initBeforeView. On return, the camera permission is checked again, whatever
     * the result code.
     */
    lateinit var mResultLauncher: ActivityResultLauncher<Intent>
    /**
     * The last sheet shown. It is kept so that it can be dismissed once the camera is granted, and
     * so that a second sheet is not opened over it.
     */
    private var permissionSheet: BottomSheetDialog? = null
    @JvmField
    var orientationIndex = 0
    @JvmField
    var orientationApplied = false
    private var orientationHandler: OrientationHandler? = null
    /**
     * The stamp date refresh, launched in lifecycleScope in initData, so it ends with the
     * activity.
     */
    private var stampDateJob: Job? = null

    /**
     * Taken from the application's provider rather than this activity's, so every screen gets the
     * one shared instance.
     */
    fun stampViewModel(): StampViewMode =
        (application as TelvoTiaApp).getViewModelProvider().get(StampViewMode::class.java)

    /**
     * Activity result launchers must be registered before the activity starts, so they are made
     * here, ahead of the views.
     */
    override fun initBeforeView() {
        launcherGallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshGalleryIcon()
        }
        // Only the permission state decides what happens: the camera starts if it is granted,
        // otherwise the sheet shows again.
        mResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (hasCameraPermission()) {
                permissionSheet?.dismiss()
                startCurrentCamera()
            } else {
                showPermissionSheet()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // bindViews comes first, because loadSettings already uses lateinit views such as
        // mGridOverlayView.
        bindViews()
        loadSettings()
        bindListeners()
        mGeocoder = Geocoder(this, Locale.getDefault())
        // MediaPlayer.create gives null when the sound cannot be prepared, and a thrown error also
        // leaves null; null means the shutter plays no sound.
        shutterPlayer = try {
            MediaPlayer.create(this, R.raw.camera_shutter)
        } catch (e: Exception) {
            null
        }
        // Created here but enabled only in onResume.
        orientationHandler = OrientationHandler(this)
        mRlStampBaseInfo.viewTreeObserver.addOnGlobalLayoutListener(StampInfoLayoutListener(this))
        mRlStampInfoAll.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutWidthListener(this, mRlStampInfoAll, 0))
        setupStampMap(savedInstanceState)
    }

    override fun initData() {
        observeStampViewMode()
        // Works out targetLength from the ratio that loadSettings read.
        applyScaleType(scaleType)
        updateRatioButton()
        updateFlashIcon(photoFlashMode)
        updateFlashSelection(photoFlashMode)
        updateModeTabs()
        mloadStamps()
        updateLatLngText()
        stampDateJob = lifecycleScope.launch { startStampDateRefresh(this@MainActivity) }
        refreshGalleryIcon()
        checkNetworkJob = lifecycleScope.launch { startCheckNetworkJob(this@MainActivity) }
        // The camera starts only with the camera permission; without it, the sheet explains and
        // asks.
        if (hasCameraPermission()) {
            startPhotoCamera()
        } else {
            showPermissionSheet()
        }
    }

    override fun onResume() {
        super.onResume()
        isActivityActive = true
        mMapView?.onResume()
        // Enabled only when the device can report orientation.
        orientationHandler?.let { if (it.canDetectOrientation()) it.enable() }
        // Checked again on every resume, because the permission may have changed while the screen
        // was away.
        isLocationTracking = hasLocationPermission()
        // A point picked on the GPS screen holds off live updates.
        if (isLocationTracking && !hasSelectedLocation) startLocationUpdates()
        // Relaunched only when the check is not running and failures have been counted.
        if (checkNetworkJob?.isActive != true && countNoInternetConnect > 0) {
            checkNetworkJob = lifecycleScope.launch { startCheckNetworkJob(this@MainActivity) }
        }
    }

    override fun onPause() {
        // Recording is stopped first, so a recording never outlives the visible screen.
        if (isRecording) stopRecording()
        isActivityActive = false
        orientationHandler?.disable()
        stopLocationUpdates()
        isLocationTracking = false
        // The map view is paused before super.onPause, mirroring onResume, where it resumes after
        // super.onResume.
        mMapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mMapView?.onDestroy()
        // Releases the player and clears it, so later uses see null instead of a released player.
        shutterPlayer?.release()
        shutterPlayer = null
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every request on this screen uses PERMISSION_REQUEST. One answer therefore re-checks
        // both the camera and location, whichever was asked for.
        if (requestCode != PERMISSION_REQUEST) return
        if (hasCameraPermission()) {
            permissionSheet?.dismiss()
            // Binds whichever mode is selected, so a grant that arrives during video mode binds
            // the video camera.
            startCurrentCamera()
        } else {
            showPermissionSheet()
        }
        // Location starts here only while the screen is active; otherwise onResume starts it
        // later.
        if (hasLocationPermission() && isActivityActive) {
            isLocationTracking = true
            startLocationUpdates()
        }
    }

    private fun bindViews() {
        mPreviewView = findViewById(R.id.main_preview_view)
        mGridOverlayView = findViewById(R.id.main_grid_overlay)
        mImgCameraFocus = findViewById(R.id.main_img_camera_focus)
        shutterFlashView = findViewById(R.id.main_shutter_flash)
        topToolbar = findViewById(R.id.main_ll_top_toolbar)
        mRlTopFlash = findViewById(R.id.main_rl_top_flash)
        flashIconView = findViewById(R.id.main_img_top_flash)
        flashLabelView = findViewById(R.id.main_tv_top_flash)
        mllCameraFlashSet = findViewById(R.id.main_ll_camera_flash_set)
        // Index 0 is auto, 1 on and 2 off, the same numbers as ImageCapture's flash modes, so
        // updateFlashSelection can compare an index with a mode.
        flashOptionViews[0] = findViewById(R.id.main_tv_flash_auto)
        flashOptionViews[1] = findViewById(R.id.main_tv_flash_on)
        flashOptionViews[2] = findViewById(R.id.main_tv_flash_off)
        extraSettingsPanel = findViewById(R.id.main_ll_extra_settings)
        gridButton = findViewById(R.id.main_img_set_grid)
        ratioContainer = findViewById(R.id.main_ll_set_ratio)
        ratioIconView = findViewById(R.id.main_img_set_ratio)
        ratioTextView = findViewById(R.id.main_tv_set_ratio)
        shutterSoundContainer = findViewById(R.id.main_ll_set_sound)
        soundButton = findViewById(R.id.main_img_set_sound)
        mRlStampInfoAll = findViewById(R.id.main_ll_stamp_info_all)
        mRlStampBaseInfo = findViewById(R.id.main_ll_stamp_base_info)
        mStampMapContainer = findViewById(R.id.main_fl_stamp_map)
        mImgViewMap = findViewById(R.id.main_img_view_map)
        mTvStampDateTime = findViewById(R.id.main_tv_stamp_date_time)
        mTvStampAddress = findViewById(R.id.main_tv_stamp_address)
        mTvStampLatLng = findViewById(R.id.main_tv_stamp_lat_lng)
        mTvStampNote = findViewById(R.id.main_tv_stamp_note)
        mRlStampWeather = findViewById(R.id.main_ll_stamp_weather)
        mImgStampWeatherConditions = findViewById(R.id.main_img_stamp_weather_conditions)
        mTvStampWeatherTemperature = findViewById(R.id.main_tv_stamp_weather_temperature)
        mRlZoomInfoRatio = findViewById(R.id.main_rl_zoom_info_ratio)
        mTVZoomInfoRatio = findViewById(R.id.main_tv_zoom_info_ratio)
        mSeekBarZoomInfoRatio = findViewById(R.id.main_seekbar_zoom_info_ratio)
        tvRecordTimer = findViewById(R.id.main_tv_record_timer)
        photoTab = findViewById(R.id.main_tv_mode_photo)
        videoTab = findViewById(R.id.main_tv_mode_video)
        shutterButton = findViewById(R.id.main_img_capture)
        shutterLabel = findViewById(R.id.main_tv_capture)
        mImgBottomGallery = findViewById(R.id.main_img_bottom_gallery)
        mImgAd = findViewById(R.id.main_img_ad)
    }

    /** The camera settings the controls save, read back at start. */
    private fun loadSettings() {
        // When no settings file is open, every field keeps its default and the grid and sound
        // buttons keep their layout look.
        val prefs = TelvoTiaApp.sharedPreferences ?: return
        photoFlashMode = SharedPrefsUtil.getInt(prefs, "sp_key_camera_falsh_mode", ImageCapture.FLASH_MODE_OFF)
        videoFlashMode = SharedPrefsUtil.getInt(prefs, "sp_key_camera_video_falsh_mode", 2)
        scaleType = SharedPrefsUtil.getInt(prefs, "sp_key_camera_scale_type", 1)
        isGridShown = SharedPrefsUtil.getBoolean(prefs, "sp_key_camera_show_grid", false)
        isSoundOn = SharedPrefsUtil.getBoolean(prefs, "sp_key_camera_open_sound", true)
        stampBgColorChangeEnabled = SharedPrefsUtil.getBoolean(prefs, "sp_key_stamp_info_background_color_change", false)
        stampBgTransparence = SharedPrefsUtil.getInt(prefs, "sp_key_stamp_info_background_color_transparence", 50)
        stampBgColor = SharedPrefsUtil.getInt(prefs, "sp_key_stamp_info_background_color_type", 6)
        // The combined colour is worked out only once the background has been changed; until then
        // the default stays.
        if (stampBgColorChangeEnabled) {
            stampBgColorWithAlpha = app.maps.MapsReflection.colorWithAlpha(stampBgColor, stampBgTransparence)
        }
        hideAddress = SharedPrefsUtil.getBoolean(prefs, "sp_key_stamp_info_hide_address", false)

        // The overlay and both buttons are set here to match the loaded values.
        mGridOverlayView.visibility = if (isGridShown) View.VISIBLE else View.GONE
        gridButton?.setBackgroundResource(if (isGridShown) R.mipmap.ic_camera_grid_on else R.mipmap.ic_camera_grid_off)
        soundButton?.setBackgroundResource(if (isSoundOn) R.mipmap.ic_camera_sound_on else R.mipmap.ic_camera_sound_off)
    }

    private fun bindListeners() {
        // The number is the action that MainActivityClickListener runs for that view; each id has
        // to stay paired with its number.
        click(R.id.main_img_capture, 0)
        click(R.id.main_img_top_setting, 1)
        click(R.id.main_rl_top_flash, 2)
        click(R.id.main_img_top_switch, 3)
        click(R.id.main_tv_flash_auto, 4)
        click(R.id.main_tv_flash_off, 5)
        click(R.id.main_tv_flash_on, 6)
        click(R.id.main_tv_mode_photo, 7)
        click(R.id.main_tv_mode_video, 8)
        click(R.id.main_img_bottom_gallery, 9)
        click(R.id.main_img_top_more, 10)
        click(R.id.main_ll_bottom_stamp, 11)
        click(R.id.main_ll_bottom_gps, 12)
        click(R.id.main_ll_set_grid, 13)
        click(R.id.main_ll_set_ratio, 14)
        click(R.id.main_ll_set_sound, 15)
        click(R.id.main_rl_zoom_info_ratio, 16)
        mSeekBarZoomInfoRatio?.setOnSeekBarChangeListener(ZoomSeekBarListener(this))
    }

    private fun click(id: Int, action: Int) {
        // The id is used without a null check, so an id missing from the layout throws here.
        findViewById<View>(id).setOnClickListener(MainActivityClickListener(this, action))
    }

    // ---- camera binding -------------------------------------------------------------------------

    fun startPhotoCamera() {
        // Without the camera permission nothing is bound and isBindingCamera stays unchanged.
        if (!hasCameraPermission()) return
        isBindingCamera = true
        // getInstance returns a future. CameraBindTask runs on the main thread once the future
        // completes, with 1 for photo; the video bind passes 0.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(CameraBindTask(this, future, 1), ContextCompat.getMainExecutor(this))
    }

    fun startVideoCamera() {
        if (!hasCameraPermission()) return
        isBindingCamera = true
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(CameraBindTask(this, future, 0), ContextCompat.getMainExecutor(this))
    }

    private fun startCurrentCamera() {
        // Rebinds whichever mode is selected, for example after permission arrives.
        if (cameraMode == 2) startVideoCamera() else startPhotoCamera()
    }

    /**
     * After each bind: the zoom range of the bound camera (a new bind starts at its minimum), the
     * zoom readout and the flash controls of the mode.
     */
    fun refreshControls() {
        val provider = mCameraProvider
        // The first available camera the selector accepts; null while the provider is not ready.
        val info = provider?.availableCameraInfos?.let { cameraSelector.filter(it).firstOrNull() }
        val zoom = info?.zoomState?.value
        minZoomRatio = zoom?.minZoomRatio ?: 1f
        maxZoomRatio = zoom?.maxZoomRatio ?: 1f
        // The current zoom, or the minimum when nothing is reported; with no zoom state at all,
        // min, max and current are all 1.
        zoomRatio = zoom?.zoomRatio ?: minZoomRatio
        // Locale.US keeps the decimal point, so a ratio of 2 shows as 2.0x in every locale.
        mTVZoomInfoRatio?.text = String.format(Locale.US, "%.1f", zoomRatio) + "x"
        // The seek bar goes back to its start after every bind.
        mSeekBarZoomInfoRatio?.progress = 0
        // In photo mode the saved flash choice is pushed to the capture use case; in video mode
        // only the controls change.
        if (cameraMode == 1) {
            imageCapture?.flashMode = photoFlashMode
            updateFlashIcon(photoFlashMode)
            updateFlashSelection(photoFlashMode)
        } else {
            updateFlashIcon(videoFlashMode)
            updateFlashSelection(videoFlashMode)
        }
        updateModeTabs()
    }

    /** Copies the ratio to what the bind reads: the square side for 1:1 follows the screen width. */
    fun applyScaleType(type: Int) {
        scaleType = type
        val width = resources.displayMetrics.widthPixels
        // A screen 720 pixels wide gives a side of 720; a width of 1440, or an unreported 0, gives
        // 1080.
        targetLength = if (width in 1..1079) width else 1080
    }

    private fun updateRatioButton() {
        // Code 2 is 16:9 and 3 is 1:1; 1 or any unknown code shows 4:3.
        val (icon, text) = when (scaleType) {
            2 -> R.mipmap.ic_camera_scale_16_9 to R.string.camera_set_scale_16_9
            3 -> R.mipmap.ic_camera_scale_1_1 to R.string.camera_set_scale_1_1
            else -> R.mipmap.ic_camera_scale_4_3 to R.string.camera_set_scale_4_3
        }
        ratioIconView?.setBackgroundResource(icon)
        ratioTextView?.text = getString(text)
    }

    /** The top flash button shows the mode's choice (photo: 0 auto, 1 on, 2 off; video: 1 on, 2 off). */
    fun updateFlashIcon(mode: Int) {
        // ImageCapture's FLASH_MODE_AUTO is 0 and FLASH_MODE_ON is 1, so video mode 1 shows on,
        // and 2 or any other value shows off.
        val (icon, label) = when (mode) {
            ImageCapture.FLASH_MODE_AUTO -> R.mipmap.ic_camera_flash_auto to R.string.camera_flash_auto
            ImageCapture.FLASH_MODE_ON -> R.mipmap.ic_camera_flash_on to R.string.camera_flash_on
            else -> R.mipmap.ic_camera_flash_off to R.string.camera_flash_off
        }
        flashIconView?.setImageResource(icon)
        flashLabelView?.setText(label)
    }

    /** Marks the chosen row of the flash panel; auto is offered in photo mode only. */
    fun updateFlashSelection(mode: Int) {
        val selected = ContextCompat.getColor(this, R.color.color_camera_mode_selected_text)
        val normal = ContextCompat.getColor(this, R.color.color_camera_set_text)
        // For mode 2 only the third row, off, is highlighted; for video mode 1 only the on row is.
        flashOptionViews.forEachIndexed { index, view -> view?.setTextColor(if (index == mode) selected else normal) }
        // The auto row is hidden in video mode, so only on and off can be picked there.
        flashOptionViews[ImageCapture.FLASH_MODE_AUTO]?.visibility = if (cameraMode == 1) View.VISIBLE else View.GONE
    }

    /** The photo and video tabs and the shutter's look follow cameraMode. */
    fun updateModeTabs() {
        val selected = ContextCompat.getColor(this, R.color.color_camera_mode_selected_text)
        val normal = ContextCompat.getColor(this, R.color.color_camera_mode_text)
        photoTab?.setTextColor(if (cameraMode == 1) selected else normal)
        videoTab?.setTextColor(if (cameraMode == 2) selected else normal)
        photoTab?.isSelected = cameraMode == 1
        videoTab?.isSelected = cameraMode == 2
        // Photo mode shows the capture icon. Video mode shows stop while recording and record
        // otherwise, so this has to be called again whenever isRecording changes.
        shutterButton?.setImageResource(
            when {
                cameraMode == 1 -> R.mipmap.ic_camera_capture
                isRecording -> R.mipmap.ic_camera_record_stop
                else -> R.mipmap.ic_camera_record
            }
        )
        shutterLabel?.setText(
            when {
                cameraMode == 1 -> R.string.camera_mode_photo
                isRecording -> R.string.camera_btn_stop
                else -> R.string.camera_mode_video
            }
        )
        // The label is dark in photo mode and white in video mode.
        shutterLabel?.setTextColor(if (cameraMode == 1) Color.rgb(0x21, 0x21, 0x21) else Color.WHITE)
    }

    /** The video tab: photo-only controls hide, the torch choice shows and the video bind starts. */
    fun switchToVideoMode() {
        // Already in video mode: nothing happens, so a second tap does not rebind.
        if (cameraMode == 2) return
        cameraMode = 2
        ratioContainer?.visibility = View.GONE
        shutterSoundContainer?.visibility = View.GONE
        isFlashSetShown = false
        // The open flash panel is closed, because its rows change with the mode.
        mllCameraFlashSet.visibility = View.GONE
        updateFlashIcon(videoFlashMode)
        updateFlashSelection(videoFlashMode)
        updateModeTabs()
        // Sound is recorded when the microphone is granted; it is asked for on the way in.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which binds the current, video,
            // camera again when the camera is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSION_REQUEST)
        }
        // Binds at once, without waiting for the microphone answer.
        startVideoCamera()
    }

    /** After a photo is written: the gallery button shows it. */
    fun afterPhotoSaved() {
        // The gallery icon is reloaded so it shows the new photo.
        hasLatestMedia = true
        refreshGalleryIcon()
    }

    fun refreshGalleryIcon() {
        // The gallery query runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { loadLatestGalleryMedia() }
    }

    /**
     * Each loader object is built for a single use and invoked at once.
     */
    fun showLatestImage(uri: Uri) = LatestGalleryImageLoader(this, uri)()

    fun showLatestVideo(path: String) = VideoThumbnailLoader(this, path)()

    fun setLatestMediaEmpty() = GalleryIconResetter(this)()

    /** Hides the zoom bar after a pause; the pill tap, seek bar and pinch share this timer. */
    fun scheduleHideZoomInfo() {
        // The previous timer is cancelled, so only the latest request hides the bar.
        hideZoomInfoJob?.cancel()
        hideZoomInfoJob = lifecycleScope.launch { startJobZoomInfo(this@MainActivity) }
    }

    // ---- permissions -----------------------------------------------------------------------------

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Either the fine or the coarse grant counts as having location.
     */
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** What recording needs: the camera and the microphone (without it, video records silent). */
    fun requiredPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

    /** Asks again for what the screen uses and is not granted. */
    fun requestAppPermissions() {
        // Only permissions not yet granted are kept, so granted ones are never asked for again.
        val wanted = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        // Nothing missing means no system dialog at all.
        if (wanted.isEmpty()) return
        ActivityCompat.requestPermissions(this, wanted.toTypedArray(), PERMISSION_REQUEST)
    }

    fun requestMissingPermissions() {
        // Without the camera, the explaining sheet comes first; otherwise the other missing
        // permissions are requested directly.
        if (!hasCameraPermission()) showPermissionSheet() else requestAppPermissions()
    }

    /**
     * The recovery sheet: its button asks again while the system still shows the dialog, and opens
     * the app's settings once the camera was denied for good.
     */
    fun showPermissionSheet() {
        // Only one sheet at a time, and none while the activity is finishing.
        if (permissionSheet?.isShowing == true || isFinishing) return
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.permission_bottom_dialog_layout, null)
        view.findViewById<TextView>(R.id.permission_tv_content).setText(R.string.permission_dialog_content_camera)
        view.findViewById<TextView>(R.id.permission_tv_steps_two).setText(R.string.permission_dialog_steps_two_camera)
        val askedBefore = TelvoTiaApp.sharedPreferences?.getBoolean(KEY_CAMERA_ASKED, false) == true
        // Before the first request and after a permanent denial, the rationale check alike returns
        // false. The stored flag tells these two cases apart.
        val deniedForGood = askedBefore &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
        view.findViewById<View>(R.id.permission_rl_button_grant_permission)
            .setOnClickListener(BottomSheetClickListener(this, dialog, if (deniedForGood) 1 else 0))
        // The flag is written after it is read, so the first sheet ever shown always uses mode 0.
        TelvoTiaApp.sharedPreferences?.let { SharedPrefsUtil.putBoolean(it, KEY_CAMERA_ASKED, true) }
        dialog.setContentView(view)
        dialog.show()
        permissionSheet = dialog
    }

    // ---- stamp font (used by the observers) --------------------------------------------------------

    /** Font style 1 normal, 2 bold, 3 italic, 4 bold italic, on every stamp text; date texts re-render. */
    fun applyStampFontStyle() {
        // Codes other than 2..4 give normal text.
        val style = when (stampFontStyle) {
            2 -> Typeface.BOLD
            3 -> Typeface.ITALIC
            4 -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        }
        listOf(mTvStampDateTime, mTvStampAddress, mTvStampLatLng, mTvStampNote, mTvStampWeatherTemperature)
            .forEach { it?.setTypeface(Typeface.DEFAULT, style) }
        // The date format is read again and the stamp texts rebuilt, so the re-rendered texts take
        // the new style.
        readDateFormat()
        mloadStamps()
    }

    companion object {
        /**
         * The one request code for every permission request on this screen.
         */
        const val PERMISSION_REQUEST = 701
        /**
         * Set the first time the sheet is shown; showPermissionSheet uses it to recognise a
         * permanent denial.
         */
        private const val KEY_CAMERA_ASKED = "sp_key_main_camera_permission_asked"
        /**
         * Alpha 102 of 255, about 40% black, used until the user changes the background.
         */
        val DEFAULT_STAMP_BACKGROUND = Color.argb(102, 0, 0, 0)

        /** Turns the small controls upright as the device turns. */
        @JvmStatic
        fun applyRotation(activity: MainActivity, angle: Float) {
            // Each control turns over 200 ms; views that are not found are skipped.
            listOf(
                activity.flashIconView, activity.findViewById<View?>(R.id.main_img_top_switch),
                activity.findViewById<View?>(R.id.main_img_top_more), activity.findViewById<View?>(R.id.main_img_top_setting),
                activity.mImgBottomGallery, activity.findViewById<View?>(R.id.main_ll_bottom_stamp),
                activity.findViewById<View?>(R.id.main_ll_bottom_gps), activity.mRlZoomInfoRatio
            ).forEach { it?.animate()?.rotation(angle)?.setDuration(200)?.start() }
        }

        /**
         * Records the device's orientation for the capture (displayRotation, and the stamp's position
         * on the photo) and turns the live stamp with it.
         */
        @JvmStatic
        fun applyOrientation(activity: MainActivity, angle: Float, index: Int) {
            // Index 1 maps to ROTATION_270, 2 to ROTATION_180 and 3 to ROTATION_90; anything other
            // than 1..3 counts as upright.
            activity.displayRotation = when (index) {
                1 -> Surface.ROTATION_270
                2 -> Surface.ROTATION_180
                3 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }
            // The index itself becomes the stamp position on the photo, so 0 is upright and 1..3
            // are turned.
            activity.mStampPosition = index
            // Only the live stamp turns with the device; the preview stays as it is.
            activity.mRlStampInfoAll.rotation = angle
        }
    }
}
