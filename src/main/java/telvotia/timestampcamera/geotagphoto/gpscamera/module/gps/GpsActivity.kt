/*
 * Lets the user fix a point on a map, turns that point or the device's own fix into a street
 * address, and shows and publishes that address, alongside a settings panel for address parts,
 * format, map type and update frequency. initBeforeView copies saved values from the shared view
 * model and preferences into fields, and initView then uses them to bind views and give each one a
 * numbered GpsActionClickListener. Once the map arrives in onMapReady, startCurrentLocation gets a
 * fix, moves the camera, places a marker and geocodes off the main thread. The result is stored in
 * addresses, formatted by refreshAddressDisplay and posted back to the view model. The flags
 * hasSelectedLocation, canRequestLocation, isLocating and isFirstLocation are shared by the map
 * listeners, the lifecycle overrides and the location code, and they decide whether a new fix is
 * requested. Each lifecycle override also passes its step on to the map view's delegate, or clears
 * that step from the queue while no delegate exists.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.Manifest
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.location.c_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.map.remote.MapDelegate
import app.map.remote.MapReadyCallback
import maps.delegate.DelegateWrapper
import lifecycle.LifecycleStep
import app.util.CommonUtils
import app.components.AppUtils
import prefs.SharedPrefsUtil
import viewutils.ViewUtils
import tasks.ExecutorHolder
import icons.IconFactory
import requests.PriorityValidator
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AppHelpers

/**
 * The map arrives only through onMapReady, so mGoogleMap stays uninitialised until then; that is
 * why so many methods check ::mGoogleMap.isInitialized before they use it.
 */
class GpsActivity: BaseActivity(), MapReadyCallback {

    lateinit var mClGuideMapLocation: ConstraintLayout
    lateinit var mRlMapMoveIcon: RelativeLayout
    lateinit var mMapView: MapView
    /**
     * Assigned only in onMapReady; camera moves, markers and the 5 s fallback in
     * startCurrentLocation all depend on it.
     */
    lateinit var mGoogleMap: MapDelegate
    lateinit var mFusedLocationClient: c_2
    lateinit var mGeocoder: Geocoder
    lateinit var mLocationCallback: GpsLocationCallback
    /**
     * Holds the marker addMarker placed last, so the next addMarker can remove it first; it is
     * null until the first marker.
     */
    var mapMarker: DelegateWrapper? = null
    /**
     * True after the user drags the map, or at start when the view model already holds
     * selectedLatLng; startCurrentLocation clears it on every permitted call except the first.
     */
    var hasSelectedLocation = false
    /**
     * Set only when a user gesture starts a camera move and cleared by the idle listener, so
     * camera moves made in code never select a point.
     */
    var isMapMoving = false
    var isMapTypePopupShowing = false

    var tvMapType:TextView?=null
    var imgMapTypeArrow:ImageView?=null
    var imgTopSwitch:ImageView?=null
    lateinit var mTvCurrentAddress: TextView
    var imgAddressContentIcon:ImageView?=null

    var isAddressFormatPopupShowing: Boolean = false
    /**
     * Read by dispatchTouchEvent and onBackPressed to decide whether a tap or back should close
     * the panel; hideAddressSettings resets it.
     */
    var isAddressSettingsShown: Boolean = false
    var isUpdateFrequencyPopupShowing: Boolean = false
    lateinit var mClStampSetAddressSetting: ConstraintLayout

    var imgCountrySwitch:ImageView?=null
    var viewCountrySwitch:View?=null
    var imgProvinceSwitch:ImageView?=null
    var viewProvinceSwitch:View?=null
    var imgCitySwitch:ImageView?=null
    var viewCitySwitch:View?=null
    var imgRegionSwitch:ImageView?=null
    var viewRegionSwitch:View?=null
    var imgStreetSwitch:ImageView?=null
    var viewStreetSwitch:View?=null
    var imgPostCodeSwitch:ImageView?=null
    var viewPostCodeSwitch:View?=null

    var tvUpdateFrequency:TextView?=null
    var imgUpdateFrequencyArrow:ImageView?=null

    /**
     * The latest non-empty geocoder result, at most one entry because both geocoding methods ask
     * for 1; while it is empty, refreshAddressDisplay leaves the label as it is.
     */
    var  addresses : List<android.location.Address> = emptyList()
    /**
     * Copied from the view model's addressSwitchOff in initBeforeView and used by initView to pick
     * the top switch icon.
     */
    var isTopSwitchOff=false


    //UpdateFrequency
    var mUpdateFrequencyMode= 1
    /**
     * Paired with mUpdateFrequencyMode: initBeforeView maps mode 1 to 15000 ms and mode 2 to 30000
     * ms, and any other mode to 15000 ms, although startCurrentLocation sends no periodic request
     * for mode 3.
     */
    var mUpdateIntervalMillis = 15000L

    //mapType
    var mapType=1

    //addressFormat
    var addressFormat=0

    /**
     * Gate for startCurrentLocation: set to false once a periodic request has been sent, and back
     * to true by stopLocationUpdates, so repeated calls in between return at once.
     */
    var canRequestLocation: Boolean = true

    /**
     * startCurrentLocation registers periodic updates only when nothing is selected and the mode is
     * 1 or 2; mode 3 gets only the one-off fix.
     */
    val wantsPeriodicUpdates get() = !hasSelectedLocation && mUpdateFrequencyMode in 1..2

    /**
     * Set when a permitted request starts and cleared in onPause and onDestroy; while it is true,
     * a regained window focus starts no new request.
     */
    var isLocating = false

    /**
     * The first permitted startCurrentLocation only clears this flag and keeps any restored
     * selection; each later call drops the selection instead.
     */
    var isFirstLocation = true

    /**
     * Set only by getAddressFromLocation when the device fix geocodes to something; the 5 s
     * fallback in startCurrentLocation checks it.
     */
    var hasAddressResult = false

    /**
     * Set inside the fallback coroutine itself, so later startCurrentLocation calls launch no
     * further fallback.
     */
    var isLocationCoroutineStarted = false

    var mintDistanceMeter:Long=0

    var handleDelayMillis:Int=0

    /**
     * Monitor for startCurrentLocation's body, which runs both on the main thread and, through the
     * failure listener, on the executor thread.
     */
    val lock = Any()

    /**
     * Created lazily from the provider that TelvoTiaApp returns, on first access; initBeforeView
     * already reads its current values before any observer is attached in initData.
     */
    private val mStampSharedViewModel: StampViewMode by lazy {
        (application as TelvoTiaApp).getViewModelProvider().get(StampViewMode::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gps
    }

    /**
     * Loaded from preferences in initBeforeView; in initView, true hides the move guide and shows
     * the location guide unless mShowLocationGuide is also true.
     */
    var mShowMoveGuide = false
    var mShowLocationGuide = false

    lateinit var mImgTopBack: ImageView
    lateinit var mClGuideMapMove: ConstraintLayout

    // The names the listeners, observers and callbacks of this screen use for the fields above.
    val googleMap: MapDelegate?
        get() = if (::mGoogleMap.isInitialized) mGoogleMap else null
    /**
     * Null until initView binds the panel, so callers can test for it instead of hitting an
     * uninitialised lateinit.
     */
    val clAddressSettings: ConstraintLayout?
        get() = if (::mClStampSetAddressSetting.isInitialized) mClStampSetAddressSetting else null
    /**
     * These getters use !!, so reading any of them before initView has bound the switch views
     * throws a NullPointerException.
     */
    val mImgAddressSettingCountry: ImageView get() = imgCountrySwitch!!
    val mImgAddressSettingProvince: ImageView get() = imgProvinceSwitch!!
    val mImgAddressSettingCity: ImageView get() = imgCitySwitch!!
    val mImgAddressSettingRegion: ImageView get() = imgRegionSwitch!!
    val mImgAddressSettingStreet: ImageView get() = imgStreetSwitch!!
    val mImgAddressSettingPostCode: ImageView get() = imgPostCodeSwitch!!
    val mTvAddressSettingUpdateFrequencyArrow: ImageView get() = imgUpdateFrequencyArrow!!
    /**
     * Only the mode changes here; the interval is not recomputed, so updateIntervalMillis has to
     * be set as well for a new period to reach the next request.
     */
    var updateFrequencyMode: Int
        get() = mUpdateFrequencyMode
        set(value) { mUpdateFrequencyMode = value }
    var updateIntervalMillis: Long
        get() = mUpdateIntervalMillis
        set(value) { mUpdateIntervalMillis = value }
    var showMoveGuide: Boolean
        get() = mShowMoveGuide
        set(value) { mShowMoveGuide = value }
    var showLocationGuide: Boolean
        get() = mShowLocationGuide
        set(value) { mShowLocationGuide = value }
    val stampViewModel: StampViewMode
        /**
         * The property's default JVM getter would be getStampViewModel(), the same signature as
         * the function below, so it is renamed to avoid the clash.
         */
        @JvmName("stampViewModelProperty") get() = mStampSharedViewModel
    /**
     * Null before initView, in the same way as clAddressSettings.
     */
    val tvCurrentAddress: TextView?
        get() = if (::mTvCurrentAddress.isInitialized) mTvCurrentAddress else null

    /** GpsMapCallbacks' failure window: when it began, and the failures counted in it. */
    var lastLocationFailTime = 0L
    var locationFailCount = 0

    /** Geocodes a point the map settled on, as getAddressFromLatLng does. */
    suspend fun updateAddressOnMapReady(latLng: LatLng) = getAddressFromLatLng(latLng)


    /**
     * Stores the map, applies the saved map type, wires the drag-to-select listeners and then asks
     * for the current location, so the first fix can already move this map.
     */
    override fun onMapReady(map: MapDelegate) {
        mGoogleMap = map
        var mapTypeInt = mapType
        // The preference overwrites the mapType copied from the view model whenever preferences
        // exist, and it defaults to 1.
        TelvoTiaApp.sharedPreferences?.let {
            mapTypeInt =
                it.getInt("sp_key_stamp_info_google_map_type", 1)
        }

        // Type 1 is never passed on, so the map keeps the type it started with; for example, a
        // stored 2 is applied and a stored 1 is skipped.
        if (mapTypeInt != 1) {
            mGoogleMap.setMapType(mapTypeInt)
        }

        if (::mGoogleMap.isInitialized) {
            mGoogleMap.setOnCameraMoveStartedListener { reason ->
                // 1: the move was started by a user gesture
                if (reason == 1) {
                    isMapMoving = true
                    // The move icon marks the pending centre while dragging; addMarker hides it
                    // again.
                    mRlMapMoveIcon.visibility = View.VISIBLE
                }
            }

            // Add marker when the map stops moving
            mGoogleMap.setOnCameraIdleListener {
                // After a user drag the camera centre becomes the selected point; a move made in
                // code selects nothing. Once hasSelectedLocation is true, startCurrentLocation
                // registers no periodic updates and focus changes no longer refresh the position.
                if (!isMapMoving) return@setOnCameraIdleListener
                val centerLatLng = mGoogleMap.cameraPosition.c
                // Reset before any work, so a later idle caused by code, such as a camera move in
                // startCurrentLocation, returns early.
                isMapMoving = false
                hasSelectedLocation = true
                // postValue is safe on any thread and reaches observers on the main thread.
                getStampViewModel().selectedLatLng.postValue(centerLatLng)

                addMarker(centerLatLng)
                // Runs in lifecycleScope, so it is cancelled with the activity; this path does not
                // set hasAddressResult.
                lifecycleScope.launch {
                    getAddressFromLatLng(centerLatLng)
                }
            }
        }
        startCurrentLocation()
   }


    /**
     * An ACTION_DOWN outside the open settings panel closes it. Taps while its update frequency
     * popup is open are ignored here. The event is still dispatched, so the tap also reaches the
     * view under it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (isAddressSettingsShown && !isUpdateFrequencyPopupShowing) {
                if (::mClStampSetAddressSetting.isInitialized) {
                    if (!ViewUtils.isTouchInside(event, mClStampSetAddressSetting)) {
                        hideAddressSettings()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    override fun initData() {

        // Six LiveData each get their own GpsStateObserver with a distinct code from 0 to 5, all
        // bound to this activity's lifecycle.
        getStampViewModel().updateFrequencyMode.observe(this, GpsStateObserver(this, 4))
        getStampViewModel().addressSettingsVisible.observe(this, GpsStateObserver(this, 5))
        getStampViewModel().addressSwitchOff.observe(this, GpsStateObserver(this, 0))
        getStampViewModel().addressFormat.observe(this, GpsStateObserver(this, 1))
        getStampViewModel().mapType.observe(this, GpsStateObserver(this, 2))
        getStampViewModel().addressOptions.observe(this, GpsStateObserver(this, 3))
    }

    /**
     * Must run before initView, which reads mShowMoveGuide, mShowLocationGuide and isTopSwitchOff
     * from here; a null view-model value leaves the field at its default.
     */
    override fun initBeforeView() {

        TelvoTiaApp.sharedPreferences?.let {
            mShowMoveGuide = SharedPrefsUtil.getBoolean(
                it,
                "sp_key_gps_map_move_guide_is_show",
                false
            )
            mShowLocationGuide = SharedPrefsUtil.getBoolean(
                it,
                "sp_key_gps_map_move_location_is_show",
                false
            )
        }

        getStampViewModel().addressFormat.value?.let {
            addressFormat = it
        }

        getStampViewModel().addressSwitchOff.value?.let {
            isTopSwitchOff = it
        }

        getStampViewModel().mapType.value?.let{
            mapType=it
        }

        // A stored point makes the first startCurrentLocation keep it and bring the camera back to
        // it after the device fix, and it also blocks periodic updates.
        getStampViewModel().selectedLatLng.value?.let {
             hasSelectedLocation=true
        }
        // For example, a stored mode 2 gives 30000 ms; mode 3 falls to else and keeps 15000 ms
        // even though no periodic request uses it.
        getStampViewModel().updateFrequencyMode.value?.let {
            mUpdateFrequencyMode = it
            when (it) {
                1 -> {
                    mUpdateIntervalMillis = 15_000L
                }
                2 -> {
                    mUpdateIntervalMillis = 30_000L
                }
                else -> {
                    mUpdateIntervalMillis = 15_000L
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {


        //Xu ly hinh nen status bar
        val windowInsetsController = WindowCompat
            .getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false

        mImgTopBack = findViewById(R.id.img_top_back)
        val mRlTopBackExternal = findViewById<RelativeLayout>(R.id.main_rl_top_back_external)
        // Each clickable view gets a GpsActionClickListener with its own code; across initView the
        // codes 0 to 17 are each used exactly once.
        mRlTopBackExternal.setOnClickListener(GpsActionClickListener(this, 2))
        // In right-to-left languages the back arrow is replaced by its mirrored icon.
        if (CommonUtils.isRtlLanguage(activityContext)) {
            mImgTopBack.setImageResource(R.mipmap.ic_back_right)
        }

        val mRlTopSave = findViewById<RelativeLayout>(R.id.rl_top_save)
        val mRlTopSaveExternal = findViewById<RelativeLayout>(R.id.rl_top_save_external)
        mRlTopSaveExternal.setOnClickListener(GpsActionClickListener(this, 7))

        mClGuideMapMove = findViewById(R.id.cl_guide_map_move)
        mClGuideMapMove.setOnClickListener(GpsActionClickListener(this, 16))
        mClGuideMapLocation = findViewById(R.id.cl_guide_map_location)
        mClGuideMapLocation.setOnClickListener(GpsActionClickListener(this, 17))
        // Move guide not yet shown: move guide visible and location guide hidden. Shown already:
        // move guide hidden, and the location guide shown only if it has not been shown; if both
        // were shown, the location guide keeps its layout visibility.
        if (mShowMoveGuide) {
            mClGuideMapMove.visibility = View.GONE
            if (!mShowLocationGuide) {
                mClGuideMapLocation.visibility = View.VISIBLE
            }
        } else {
            mClGuideMapMove.visibility = View.VISIBLE
            mClGuideMapLocation.visibility = View.GONE
        }

        mRlMapMoveIcon = findViewById(R.id.rl_map_move_icon)
        mMapView = findViewById(R.id.map_view)
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            // Reads the bundle that onSaveInstanceState stored under the same key; on a fresh
            // start it stays null.
            mapViewBundle = savedInstanceState.getBundle("YOUR_GOOGLE_MAPS_API_KEY")
        }
        mMapView.b(mapViewBundle)
        mMapView.a(this)
        mFusedLocationClient = c_2(
            this,
            this,
            c_2.B,
            com.google.android.gms.common.api.b.a,
            com.google.android.gms.common.api.d.b
        )
        // The default locale makes geocoder results come back in the device's language.
        mGeocoder = Geocoder(this, Locale.getDefault())

        val imgStampSetAddressGpsLocation = findViewById<ImageView>(R.id.img_stamp_stamp_set_address_gps_location)
        imgStampSetAddressGpsLocation.setOnClickListener(GpsActionClickListener(this, 3))

        val rlStampSetAddressGpsMapTypeDisplay = findViewById<RelativeLayout>(R.id.rl_stamp_set_address_gps_map_type_display)
        rlStampSetAddressGpsMapTypeDisplay.setOnClickListener(GpsActionClickListener(this, 0))
        tvMapType = findViewById(R.id.tv_stamp_set_address_gps_map_type_display)
        imgMapTypeArrow = findViewById(R.id.img_stamp_set_address_gps_map_type_display_arrow)
        imgMapTypeArrow!!.setImageResource(R.mipmap.ic_arrow_down)

        val llStampAddressGpsSet = findViewById<LinearLayout>(R.id.ll_stamp_address_gps_set)

        imgTopSwitch = findViewById(R.id.img_stamp_set_address_gps_top_switch)
        // Uses the value initBeforeView copied from the view model.
        if(isTopSwitchOff){
            imgTopSwitch!!.setImageResource(R.mipmap.ic_switch_off)
        }else{
            imgTopSwitch!!.setImageResource(R.mipmap.ic_switch_on)
        }
        val rlStampSetAddressGpsTopSwitchExternal =
            findViewById<RelativeLayout>(R.id.rl_stamp_set_address_gps_top_switch_external)
        rlStampSetAddressGpsTopSwitchExternal.setOnClickListener(
            GpsActionClickListener(
                this,
                4
            )
        )

        mTvCurrentAddress = findViewById(R.id.tv_stamp_set_address_gps_current_address)
        imgAddressContentIcon = findViewById(R.id.img_stamp_set_address_gps_content_right_icon)
        val rlStampSetAddressGpsAddressContent =
            findViewById<RelativeLayout>(R.id.rl_stamp_set_address_gps_address_content)
        rlStampSetAddressGpsAddressContent.setOnClickListener(GpsActionClickListener(this, 1))

        val  rlStampSetAddressGpsSettingBtn=  findViewById<RelativeLayout>(R.id.rl_stamp_set_address_gps_setting_btn)
        rlStampSetAddressGpsSettingBtn.setOnClickListener(GpsActionClickListener(this, 5))

        mClStampSetAddressSetting = findViewById(R.id.cl_stamp_stamp_set_content_address_settings)

        imgCountrySwitch = findViewById(R.id.img_address_set_item_country_switch)
        // Each of the six address-part switches starts from its TelvoTiaApp flag, with on and off
        // icons, and is paired with an overlay view that updateSwitchStates controls.
        if(TelvoTiaApp.showCountry){
            imgCountrySwitch!!.setImageResource(R.mipmap.ic_switch_on)
        }else{
            imgCountrySwitch!!.setImageResource(R.mipmap.ic_switch_off)
        }
        viewCountrySwitch = findViewById(R.id.view_address_set_item_country_switch)
        val mRlAddressSetItemCountrySwitchExternal =
            findViewById<RelativeLayout>(R.id.rl_address_set_item_country_switch_external)
        mRlAddressSetItemCountrySwitchExternal.setOnClickListener(
            GpsActionClickListener(
                this,
                6
            )
        )

        imgProvinceSwitch= findViewById(R.id.img_address_set_item_province_switch)
        if(TelvoTiaApp.showAdminArea){
            imgProvinceSwitch!!.setImageResource(R.mipmap.ic_switch_on)
        }else{
            imgProvinceSwitch!!.setImageResource(R.mipmap.ic_switch_off)
        }
        viewProvinceSwitch= findViewById(R.id.view_address_set_item_province_switch)
        val mRlAddressSetItemProvinceSwitchExternal =
            findViewById<RelativeLayout>(R.id.rl_address_set_item_province_switch_external)
        mRlAddressSetItemProvinceSwitchExternal.setOnClickListener(
            GpsActionClickListener(
                this,
                8
            )
        )

        imgCitySwitch= findViewById(R.id.img_address_set_item_city_switch)
        if(TelvoTiaApp.showLocality){
            imgCitySwitch!!.setImageResource(R.mipmap.ic_switch_on)
        }else{
            imgCitySwitch!!.setImageResource(R.mipmap.ic_switch_off)
        }
        viewCitySwitch= findViewById(R.id.view_address_set_item_city_switch)
        val mRlAddressSetItemCitySwitchExternal =
            findViewById<RelativeLayout>(R.id.rl_address_set_item_city_switch_external)
        mRlAddressSetItemCitySwitchExternal.setOnClickListener(
            GpsActionClickListener(
                this,
                9
            )
        )

        imgRegionSwitch= findViewById(R.id.img_address_set_item_region_switch)
        if(TelvoTiaApp.showSubLocality){
            imgRegionSwitch!!.setImageResource(R.mipmap.ic_switch_on)
        }else{
            imgRegionSwitch!!.setImageResource(R.mipmap.ic_switch_off)
        }
        viewRegionSwitch= findViewById(R.id.view_address_set_item_region_switch)
        val mRlAddressSetItemRegionSwitchExternal =
            findViewById<RelativeLayout>(R.id.rl_address_set_item_region_switch_external)
        mRlAddressSetItemRegionSwitchExternal.setOnClickListener(
            GpsActionClickListener(
                this,
                10
            )
        )

        imgStreetSwitch= findViewById(R.id.img_address_set_item_street_switch)
        if(TelvoTiaApp.showThoroughfare){
            imgStreetSwitch!!.setImageResource(R.mipmap.ic_switch_on)
        }else{
            imgStreetSwitch!!.setImageResource(R.mipmap.ic_switch_off)
        }
        viewStreetSwitch= findViewById(R.id.view_address_set_item_street_switch)
        val mRlAddressSetItemStreetSwitchExternal =
            findViewById<RelativeLayout>(R.id.rl_address_set_item_street_switch_external)
        mRlAddressSetItemStreetSwitchExternal.setOnClickListener(
            GpsActionClickListener(
                this,
                11
            )
        )

        imgPostCodeSwitch= findViewById(R.id.img_address_set_item_post_code_switch)
        if(TelvoTiaApp.showPostalCode){
            imgPostCodeSwitch!!.setImageResource(R.mipmap.ic_switch_on)
        }else{
            imgPostCodeSwitch!!.setImageResource(R.mipmap.ic_switch_off)
        }
        viewPostCodeSwitch= findViewById(R.id.view_address_set_item_post_code_switch)
        val mRlAddressSetItemPostCodeSwitchExternal =
            findViewById<RelativeLayout>(R.id.rl_address_set_item_post_code_switch_external)
        mRlAddressSetItemPostCodeSwitchExternal.setOnClickListener(
            GpsActionClickListener(
                this,
                12
            )
        )

        tvUpdateFrequency=findViewById(R.id.tv_address_set_item_update_frequency_selected)
        imgUpdateFrequencyArrow=findViewById(R.id.img_address_set_item_update_frequency_arrow)
        imgUpdateFrequencyArrow!!.setImageResource(R.mipmap.ic_down_arrow)
        val mRlAddressSetItemUpdateFrequencyContent =
            findViewById<RelativeLayout>(R.id.rl_address_set_item_update_frequency_content)
        mRlAddressSetItemUpdateFrequencyContent.setOnClickListener(
            GpsActionClickListener(
                this,
                13
            )
        )




        val mRlSetAddressContentBtnCancel =
            findViewById<RelativeLayout>(R.id.rl_set_address_content_btn_cancel)
        mRlSetAddressContentBtnCancel.setOnClickListener(
            GpsActionClickListener(
                this,
                14
            )
        )

        val mRlSetAddressContentBtnOk =
            findViewById<RelativeLayout>(R.id.rl_set_address_content_btn_ok)
        mRlSetAddressContentBtnOk.setOnClickListener(
            GpsActionClickListener(
                this,
                15
            )
        )
        // When hasAtMostOneFlag returns true, the six switches are disabled and overlays appear
        // over the ones that are on; otherwise they are all enabled with no overlays.
        if (AppUtils.hasAtMostOneFlag()) {
            updateSwitchStates(false)
        } else {
            updateSwitchStates(true)
        }
        // Runs after tvUpdateFrequency is bound, because updateFrequencyText writes through a
        // null-safe call.
        updateFrequencyText()
    }

    /**
     * Back closes the settings panel first. While its update frequency popup is open, back is
     * swallowed without closing anything.
     */
    override fun onBackPressed() {
        if (isAddressSettingsShown) {
            if (!isUpdateFrequencyPopupShowing) {
                hideAddressSettings()
            }
            return
        }
        super.onBackPressed()
    }

    /**
     * Finishes the map delegate first, then removes the location callback, which also resets
     * canRequestLocation, and only then calls super.
     */
    override fun onDestroy() {
        if (::mMapView.isInitialized) {
            // Forward to the map's lifecycle delegate, or drop the queued steps if it is not created yet
            val helper = mMapView.c
            val delegate = helper.delegate
            if (delegate != null) {
                delegate.onDestroy()
            } else {
                helper.clearPendingSteps(1)
            }
        }
        stopLocationUpdates()
        isLocating = false
        super.onDestroy()
    }

    /**
     * Nothing is queued when there is no delegate yet; the call is simply dropped.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (::mMapView.isInitialized) {
            val delegate = mMapView.c.delegate
            if (delegate != null) {
                delegate.onLowMemory()
            }
        }
    }

    /**
     * Stops updates and clears isLocating, so when focus returns onWindowFocusChanged can request
     * again, provided a first fix was already requested and nothing is selected.
     */
    override fun onPause() {
        if (::mMapView.isInitialized) {
            val helper = mMapView.c
            val delegate = helper.delegate
            if (delegate != null) {
                delegate.onPause()
            } else {
                helper.clearPendingSteps(5)
            }
        }
        stopLocationUpdates()
        isLocating = false
        super.onPause()
    }

    /**
     * Unlike pause and stop, start and resume always go through runStep, whether or not the
     * delegate exists yet.
     */
    override fun onResume() {
        super.onResume()
        if (::mMapView.isInitialized) {
            val helper = mMapView.c
            helper.runStep(null, LifecycleStep(helper, 1))
        }
    }

    /**
     * Reuses the bundle already under the map key, or creates and attaches one, then fills it from
     * the live delegate or, before it exists, from the helper's saved state; initView reads it
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if ("YOUR_GOOGLE_MAPS_API_KEY".isNotEmpty()) {
            var mapViewBundle: Bundle? = outState.getBundle("YOUR_GOOGLE_MAPS_API_KEY")
            if (mapViewBundle == null) {
                mapViewBundle = Bundle()
                outState.putBundle("YOUR_GOOGLE_MAPS_API_KEY", mapViewBundle)
            }
            if (::mMapView.isInitialized) {
                val helper = mMapView.c
                val delegate = helper.delegate
                if (delegate != null) {
                    delegate.saveState(mapViewBundle)
                } else {
                    helper.savedState?.let {
                        mapViewBundle.putAll(it)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (::mMapView.isInitialized) {
            val helper = mMapView.c
            helper.runStep(null, LifecycleStep(helper, 0))
        }
    }

    override fun onStop() {
        super.onStop()
        if (::mMapView.isInitialized) {
            val helper = mMapView.c
            val delegate = helper.delegate
            if (delegate != null) {
                delegate.onStop()
            } else {
                helper.clearPendingSteps(4)
            }
        }
    }

    /**
     * Example: after returning from another screen, with the map ready, a first request already
     * made, no periodic request registered, no request running and no point chosen, a fresh fix is
     * requested. If permission was missing on the first call, isFirstLocation stays true and this
     * never fires.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Ensure latest address is shown
            if (::mGoogleMap.isInitialized && !isFirstLocation && canRequestLocation
                && !isLocating && !hasSelectedLocation
            ) {
                startCurrentLocation()
            }
        }
    }


    /**
     * A RemoteException while removing the previous marker is rethrown as the unchecked
     * RuntimeRemoteException; only after that is the new marker added and stored in mapMarker.
     */
    fun addMarker(latLng: LatLng) {
        mapMarker?.let {
            // Remove the previous marker through its remote delegate
            try {
                val delegate = it.delegate as com.google.android.gms.internal.maps.b
                delegate.z3(delegate.z1(), 1)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        if (::mRlMapMoveIcon.isInitialized) {
            // Placing a marker ends the drag state that the move icon showed.
            mRlMapMoveIcon.visibility = View.GONE
        }
        val marker = MarkerOptions()
        marker.c = latLng
        marker.w = IconFactory.fromResourceId(R.mipmap.ic_markers_default)
        marker.x = 0.5f
        marker.y = 1.0f
        mapMarker = mGoogleMap.addMarker(marker)
    }



    fun getStampViewModel(): StampViewMode {
        return mStampSharedViewModel
    }


    /**
     * Does nothing before initView binds the panel; it posts false so the addressSettingsVisible
     * observer learns the panel closed.
     */
    fun hideAddressSettings() {
        if (::mClStampSetAddressSetting.isInitialized) {
            mClStampSetAddressSetting.visibility = View.GONE
            isAddressSettingsShown = false
            getStampViewModel().addressSettingsVisible.postValue(false)
        }
    }

    /**
     * Ignored before initView; the address goes through AppHelpers.setAutoSizeText, which is given
     * the panel's normal text dimension as its size.
     */
    fun showAddress(address: String) {
        if(::mTvCurrentAddress.isInitialized){
            val normalSize=resources.getDimension(R.dimen.sp_stamp_set_address_gps_address_content_text)
            AppHelpers.setAutoSizeText(normalSize,2,mTvCurrentAddress,address)
        }
    }

     /**
      * For each part, enabled hides the overlay; disabled shows it only where that part is on. For
      * example, disabled with showCountry true and showPostalCode false gives a visible country
      * overlay and a hidden post code overlay. The switch icons are not changed here.
      */
     fun updateSwitchStates(enabled: Boolean) {
        // Country
        imgCountrySwitch?.let {
            it.isEnabled = enabled
            viewCountrySwitch?.let { view ->
                if (enabled) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = if (TelvoTiaApp.showCountry) View.VISIBLE else View.GONE
                }
            }
        }

        // Province
        imgProvinceSwitch?.let {
            it.isEnabled = enabled
            viewProvinceSwitch?.let { view ->
                if (enabled) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = if (TelvoTiaApp.showAdminArea) View.VISIBLE else View.GONE
                }
            }
        }

        // City
        imgCitySwitch?.let {
            it.isEnabled = enabled
            viewCitySwitch?.let { view ->
                if (enabled) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = if (TelvoTiaApp.showLocality) View.VISIBLE else View.GONE
                }
            }
        }

        // Region
        imgRegionSwitch?.let {
            it.isEnabled = enabled
            viewRegionSwitch?.let { view ->
                if (enabled) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = if (TelvoTiaApp.showSubLocality) View.VISIBLE else View.GONE
                }
            }
        }

        // Street
        imgStreetSwitch?.let {
            it.isEnabled = enabled
            viewStreetSwitch?.let { view ->
                if (enabled) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = if (TelvoTiaApp.showThoroughfare) View.VISIBLE else View.GONE
                }
            }
        }

        // Post Code
        imgPostCodeSwitch?.let {
            it.isEnabled = enabled
            viewPostCodeSwitch?.let { view ->
                if (enabled) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = if (TelvoTiaApp.showPostalCode) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Posting to currentAddress also lets the 5 s fallback in startCurrentLocation show this text
     * again when a selected point is restored.
     */
    fun refreshAddressDisplay() {
        if (addresses.isNotEmpty()) {
            val formatted = AppUtils.formatAddress(addressFormat, addresses)
            getStampViewModel().currentAddress.postValue(formatted)
            showAddress(formatted)
        }
    }

    fun startCurrentLocation() {
        synchronized(lock) {
        // Returns at once while a periodic request is registered, until stopLocationUpdates sets
        // the flag back.
        if (!canRequestLocation) return

        // Fallback after 5000 ms: if the device fix has not been geocoded, the no-network text is
        // shown. With a selected point, the camera goes back to it at the current zoom and the
        // last posted address, if any, replaces that text.
        if (!isLocationCoroutineStarted) {
            lifecycleScope.launch {
                isLocationCoroutineStarted = true
                delay(5000)
                if (!hasAddressResult) {
                    showAddress(getString(R.string.no_network_address))
                    if(hasSelectedLocation){
                        getStampViewModel().selectedLatLng.value?.let {
                            val currentPosition = mGoogleMap.cameraPosition
                            mGoogleMap.moveCamera(
                                ViewUtils.newLatLngZoom(
                                    it,
                                    currentPosition.u
                                )
                            )
                            if (::mRlMapMoveIcon.isInitialized) {
                                mRlMapMoveIcon.visibility = View.VISIBLE
                            }
                        }


                        getStampViewModel().currentAddress.value?.let {
                            showAddress(it)
                        }
                    }else{
                        showAddress(getString(R.string.no_network_address))
                    }
                }
            }
        }
        // Without fine-location permission only the fallback above runs, and isFirstLocation stays
        // true.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            isLocating = true
            // The first permitted call keeps a selection restored in initBeforeView; later calls,
            // such as one from a regained focus, drop it and post null.
            if (isFirstLocation) {
                isFirstLocation = false
            } else {
                hasSelectedLocation = false
                getStampViewModel().selectedLatLng.postValue(null)
            }
            isMapMoving = false
            if (::mGoogleMap.isInitialized) {
                mGoogleMap.setIndoorEnabled()
            }

            // Runs on ExecutorHolder.executor; a null location does nothing. Otherwise the camera
            // moves to the fix at zoom 13 with a marker there, and if a point is selected the
            // camera then moves on to that point while the marker stays at the fix.
            mFusedLocationClient.e()
                .addSuccessListener(ExecutorHolder.executor) { location: Location? ->
                    location?.let {
                        val currentLatLng = LatLng(it.latitude, it.longitude)
                        if (::mGoogleMap.isInitialized) {
                            mGoogleMap.moveCamera(
                                ViewUtils.newLatLngZoom(
                                    currentLatLng,
                                    13f
                                )
                            )
                            addMarker(currentLatLng)
                            if (hasSelectedLocation) {
                                getStampViewModel().selectedLatLng.value?.let {
                                    mGoogleMap.moveCamera(
                                        ViewUtils.newLatLngZoom(it, 13f)
                                    )
                                    if (::mRlMapMoveIcon.isInitialized) {
                                        mRlMapMoveIcon.visibility = View.VISIBLE
                                    }
                                }
                            }


                        }
                        // With no selection the fix itself is geocoded, which can set
                        // hasAddressResult; otherwise the selected point is geocoded.
                        if(!hasSelectedLocation){
                            lifecycleScope.launch {
                                getAddressFromLocation(it.latitude, it.longitude)
                            }

                        }else{
                            getStampViewModel().selectedLatLng.value?.let { latLng ->
                                lifecycleScope.launch {
                                    getAddressFromLatLng(latLng)
                                }
                            }
                        }
                    }
                }
            // This listener calls startCurrentLocation again from the executor thread, so it goes
            // through the lock; only when that call registers periodic updates, as otherwise
            // each failure would start another attempt without end.
            mFusedLocationClient.e()
                .addFailureListener(ExecutorHolder.executor) {
                    if (!wantsPeriodicUpdates) return@addFailureListener
                    // Nếu lấy vị trí gần nhất thất bại, bắt đầu cập nhật vị trí
                    startCurrentLocation()
                }
            // A new callback replaces the field on every permitted call; stopLocationUpdates
            // passes whichever one is stored last.
            mLocationCallback = GpsLocationCallback(this)

            if (wantsPeriodicUpdates) {
                // P and O both get mUpdateIntervalMillis, for example 30000 in mode 2, and the
                // high-accuracy priority is validated before it is stored.
                val locationRequest = LocationRequest.M().apply {
                    P(mUpdateIntervalMillis)
                    O(mUpdateIntervalMillis)
                    PriorityValidator.validate(Priority.PRIORITY_HIGH_ACCURACY)
                    c = Priority.PRIORITY_HIGH_ACCURACY
                }
                mFusedLocationClient.g(locationRequest, mLocationCallback)
                // Blocks further startCurrentLocation calls until stopLocationUpdates runs.
                canRequestLocation = false
            }
        }
        }
    }


    /**
     * Acts only once both the callback and the client exist, so a pause before any request leaves
     * canRequestLocation unchanged.
     */
    fun stopLocationUpdates() {
        if (::mLocationCallback.isInitialized) {
            if (::mFusedLocationClient.isInitialized) {
                mFusedLocationClient.f(mLocationCallback)
                canRequestLocation = true
            }
        }
    }


    /**
     * Modes 1, 2 and 3 get their labels; any other value leaves the label empty.
     */
    fun updateFrequencyText() {
        var freq = ""
        when (mUpdateFrequencyMode) {
            1 -> {
                freq =
                    getString(R.string.stamp_set_address_set_settings_update_frequency_15)
            }
            2 -> {
                freq =
                    getString(R.string.stamp_set_address_set_settings_update_frequency_30)
            }
            3 -> {
                freq =
                    getString(R.string.stamp_set_address_set_settings_update_frequency_manual)
            }
        }
        tvUpdateFrequency?.text = freq
    }



    /**
     * Asks for at most one address on the IO dispatcher. Both assignment branches store the new
     * list, so any non-empty result replaces addresses, and display happens on Main. Null or empty
     * results and any exception leave the label unchanged, and hasAddressResult is never set here.
     */
    private suspend fun getAddressFromLatLng(latLng: LatLng) {
        // Make the deprecated call on an IO dispatcher.
        withContext(Dispatchers.IO) {
            try {
                val fromLocation = mGeocoder
                    .getFromLocation(latLng.c, latLng.u, 1)
                if (!fromLocation.isNullOrEmpty()) {
                    if (addresses.isEmpty()) {
                        addresses = fromLocation
                    } else if (addresses != fromLocation) {
                        addresses = fromLocation
                    }
                    // Update UI on Main thread
                    withContext(Dispatchers.Main) {
                        refreshAddressDisplay()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The local list shadows the field, hence the this@GpsActivity qualifier. Unlike the lat-lng
     * variant, it marks hasAddressResult on the main thread, which stops the 5 s fallback from
     * overwriting the label.
     */
    private suspend fun getAddressFromLocation(latitude: Double, longitude: Double) {
        withContext(Dispatchers.IO) {
            try {
                val addresses = mGeocoder.getFromLocation(latitude, longitude, 1)
                withContext(Dispatchers.Main) {
                    if (!addresses.isNullOrEmpty()) {
                        hasAddressResult = true
                        if (this@GpsActivity.addresses.isEmpty()) {
                            this@GpsActivity.addresses = addresses
                        } else if (this@GpsActivity.addresses != addresses) {
                            this@GpsActivity.addresses = addresses
                        }
                        refreshAddressDisplay()
                    }
                }
            } catch (e: IOException) {
                // Failures are only logged; the label keeps its text and the fallback can still
                // show the no-network message.
                Log.e("Get From Location", "IOException occurred: ${e.message}", e)
                e.printStackTrace()
            } catch (e: TimeoutCancellationException) {
                Log.e("Geocoder", "Geocoding timed out")
                e.printStackTrace()
            } catch (e: Exception) {
                Log.e("Get From Location", "Exception occurred: ${e.message}", e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Only geocodes the new location in lifecycleScope; the camera and the marker are left where
     * they are.
     */
    fun updateMapLocation(location: Location) {
        lifecycleScope.launch {
            getAddressFromLocation(location.latitude, location.longitude)
        }
    }



}
