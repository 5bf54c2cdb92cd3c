/*
 * Runs the stamp settings screen. It copies saved choices from StampViewMode into plain fields,
 * finds the preview and panel views, and registers observers that redraw the preview whenever a
 * choice changes. initPanels draws its switches from flags that initBeforeView sets, so
 * initBeforeView must run first. Unless a point has been picked, the position comes from the fused
 * location provider: one last-known fix, then periodic updates only while the screen is resumed.
 * The held latitude and longitude drive the geocoder lookup, the weather request, the map marker
 * and the latitude/longitude and altitude lines. Setting panels are plain views switched between
 * GONE and VISIBLE, and hideSettingPanels closes all of them through one list.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.components.AppUtils
import app.util.CommonUtils
import callback.Function1Wrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.common.WeatherService
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import telvotia.timestampcamera.geotagphoto.gpscamera.databinding.ActivityStampBinding
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.StampNoteInfo
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.GlobalLayoutWidthListener
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.ContentInputBottomSheetDialog
import java.util.Date
import java.util.Locale
import app.util.AppHelpers
import app.util.NumberUtils

/**
 * The stamp settings screen, opened from the camera screen's stamp button. On top a preview of the
 * stamp (with the screen's map) follows every choice live; below it two tabs, Content and Style,
 * open the panels where the choices are made. Every choice goes through the process-wide
 * StampViewMode, so the camera screen sees it too; StampObserver / StampSwitchObserver save it.
 */
class StampActivity : BaseActivity(), OnMapReadyCallback {

    // region view model, under the names its callers use
    val viewModel: StampViewMode by lazy {
        (application as TelvoTiaApp).getViewModelProvider()[StampViewMode::class.java]
    }

    /**
     * viewModel(), stampViewModel and getStampViewModel() all return the same lazy instance, taken
     * from the application's provider rather than this activity's.
     */
    fun viewModel(): StampViewMode = viewModel

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with getStampViewModel()
     * below, which has the same signature.
     */
    @get:JvmName("stampViewModelProp")
    val stampViewModel: StampViewMode
        get() = viewModel

    fun getStampViewModel(): StampViewMode = viewModel

    /**
     * Both return the activity itself; currentContext only widens the type to nullable.
     */
    fun getContext(): Context = this

    fun currentContext(): Context? = this
    // endregion

    override fun getLayoutId(): Int = R.layout.activity_stamp

    /**
     * Set in initView by binding the already inflated root; reading it earlier (for example
     * through containerWidth) throws.
     */
    lateinit var binding: ActivityStampBinding

    // region pagers, adapters and lists
    val mFragmentList: List<Fragment> = listOf(ContentFragment(), StyleFragment())
    /**
     * The colour fragments are created once per activity instance and handed to the colour pager
     * in initPanels.
     */
    private val mColorFragmentList: List<Fragment> = listOf(FontColorFragment(), BackgroundColorFragment())
    /**
     * Both pagers are assigned in initView and initPanels; touching them before that throws.
     */
    lateinit var mViewPager: ViewPager2
    lateinit var mViewPagerColor: ViewPager2

    var dateFormatAdapter: DateFormatAdapter? = null
    var addressFormatAdapter: AddressFormatAdapter? = null
    /**
     * addressAdapter is only an alias; writing either name replaces the same adapter.
     */
    var addressAdapter: AddressFormatAdapter?
        get() = addressFormatAdapter
        set(value) {
            addressFormatAdapter = value
        }
    var formatAdapter: LongitudeLatitudesFormatAdapter? = null
    /**
     * Alias of formatAdapter, in the same way as addressAdapter above.
     */
    var longitudeLatitudesAdapter: LongitudeLatitudesFormatAdapter?
        get() = formatAdapter
        set(value) {
            formatAdapter = value
        }
    /**
     * Created in initPanels; refreshNoteList before that point throws.
     */
    lateinit var mAdapterStampNote: StampNoteAdapter
    /**
     * refreshNoteList replaces this list with a fresh database read, and the adapter gets a copy
     * of it.
     */
    var noteList: MutableList<StampNoteInfo> = ArrayList()
    /**
     * Geocoder results; an empty list means no address yet, which refreshAddressView and
     * updateLocation both test.
     */
    var addressList: List<Address?> = emptyList()
    /**
     * Created on first use, with the device's default locale.
     */
    val mGeocoder: Geocoder by lazy { Geocoder(this, Locale.getDefault()) }
    // endregion

    // region views
    lateinit var mClStampSetContentDate: View
    lateinit var mClStampSetContentLongitudeLatitude: View
    lateinit var mClStampSetContentNote: View
    lateinit var mClStampSetContentColor: View
    lateinit var mClStampSetContentMapType: View
    var mClStampSetContentWeather: View? = null
    var mClStampSetContentAddress: View? = null
    var mClStampSetAddressSetting: View? = null
    var clStampDateHint: View? = null

    /**
     * Preview lines: 1 is the date, 2 the address, 3 latitude/longitude and 4 the altitude (see
     * refreshStamp and updateLocationText).
     */
    var tvStampLine1: TextView? = null
    var tvStampLine2: TextView? = null
    var tvStampLine3: TextView? = null
    var tvStampLine4: TextView? = null
    var mTvStampNote: TextView? = null
    var mRlStampWeather: View? = null
    lateinit var mImgStampWeatherConditions: ImageView
    var mTvStampWeatherTemperature: TextView? = null
    var dateContentView: View? = null
    var addressContentView: View? = null
    var locationContentView: View? = null

    var transparentBaseInfo: View? = null
    var contentFrame: View? = null
    var contentTopView: View? = null
    var contentBottomView: View? = null
    var transparentWeatherInfo: View? = null
    var noTransparentWeatherInfo: View? = null
    /** The map area of the stamp (a plain property would clash with Activity.setContentView). */
    val contentView: View
        get() = mapContentView
    /**
     * Assigned in initView; contentView throws if read before that.
     */
    private lateinit var mapContentView: View

    var mImgDateSwitch: ImageView? = null
    var mImgAddressSwitch: ImageView? = null
    var mImgLongitudeLatitudeSwitch: ImageView? = null
    var mImgWeatherSwitch: ImageView? = null
    var countrySwitchImage: ImageView? = null
    var adminAreaSwitchImage: ImageView? = null
    var localitySwitchImage: ImageView? = null
    var subLocalitySwitchImage: ImageView? = null
    var thoroughfareSwitchImage: ImageView? = null
    var postCodeSwitchImage: ImageView? = null
    var ymdArrowImage: ImageView? = null
    var updateFrequencyArrowImage: ImageView? = null
    var tvDateYmdFormat: TextView? = null
    var tvUpdateFrequency: TextView? = null
    var tvTemperatureCelsius: TextView? = null
    var tvTemperatureFahrenheit: TextView? = null
    var clMapTypeNormal: View? = null
    var clMapTypeSatellite: View? = null
    var clMapTypeTerrain: View? = null
    var tvMapTypeNormal: TextView? = null
    var tvMapTypeSatellite: TextView? = null
    var tvMapTypeTerrain: TextView? = null

    /** Width of the stamp preview, set by GlobalLayoutWidthListener (mode 1) on the first layout. */
    @JvmField
    var viewWidth: Int = 0
    /**
     * Falls back to the live width until the listener has stored one; before the first layout that
     * is 0. For example, viewWidth 0 with stampInfoAll at 1080 px gives 1080.
     */
    val containerWidth: Int
        get() = if (viewWidth > 0) viewWidth else binding.stampInfoAll.width
    // endregion

    // region map and location
    var mGoogleMap: GoogleMap? = null
    /**
     * googleMap and mapDelegate are aliases of mGoogleMap; it stays null until onMapReady.
     */
    var googleMap: GoogleMap?
        get() = mGoogleMap
        set(value) {
            mGoogleMap = value
        }
    var mapDelegate: GoogleMap?
        get() = mGoogleMap
        set(value) {
            mGoogleMap = value
        }

    /** The position the stamp shows: the device's fix, or the point picked on the GPS screen. */
    var latitude: Double = 0.0
    /**
     * All three start at 0.0 until a fix or a picked point arrives; hasLocation tells whether they
     * hold real values.
     */
    var longitude: Double = 0.0
    var altitude: Double = 0.0
    /**
     * The current* properties are aliases that read and write the three fields above.
     */
    var currentLatitude: Double
        get() = latitude
        set(value) {
            latitude = value
        }
    var currentLongitude: Double
        get() = longitude
        set(value) {
            longitude = value
        }
    var currentAltitude: Double
        get() = altitude
        set(value) {
            altitude = value
        }

    /**
     * isStopping is true between onStop and the next onResume.
     */
    var isStopping = false
    var hasLocation = false
    var isLocationSet = false
    var isLocationEdited = false
    var locationText: String = ""
    var isLocating = false
    var isLocationFound = false
    /**
     * Set in onPause and cleared in onResume; while true, startLocationUpdates does nothing.
     */
    var isLocationRequestPaused = false

    /** The stamp follows the device (no point picked on the GPS screen). */
    val isLocationActive: Boolean
        get() = viewModel.selectedLatLng.value == null

    var lastLocationFailTime: Long = 0L
    var locationFailCount: Int = 0
    var retryMode: Int = 1
    var lastRetryTime: Long = 0L
    var retryCount: Int = 0
    var isRetryStopped = false

    /**
     * 2 means a 30 s interval; 1 and any other value mean 15 s (see initBeforeView and
     * refreshLocationUpdates).
     */
    var addressUpdateFrequencyType: Int = 1
    var addressUpdateFrequency: Int
        get() = addressUpdateFrequencyType
        set(value) {
            addressUpdateFrequencyType = value
        }
    /**
     * Passed as the interval of the LocationRequest in startLocationUpdates.
     */
    var addressUpdateIntervalMs: Long = 15000L
    /**
     * Lets stopLocationUpdates run repeatedly (onPause, then onDestroy) without removing a
     * callback that was never registered.
     */
    private var locationUpdatesOn = false
    /**
     * Lazy, so the object passed to requestLocationUpdates is the same one later given to
     * removeLocationUpdates, which the provider matches by identity.
     */
    private val locationCallback by lazy { StampLocationCallback(this) }
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    /**
     * Null until initMap; every lifecycle forward uses ?. so it is skipped before then.
     */
    private var mapView: MapView? = null
    /**
     * Holds the pending geocoder retry so that a new failure can cancel it; at most one retry
     * waits at a time.
     */
    private var networkRetryJob: Job? = null
    // endregion

    // region stamp state
    var fontColor: Int = 0
    /**
     * Defaults 8 and 50 apply when the view model has no value; initBeforeView combines them into
     * backgroundColor.
     */
    var backgroundColorType: Int = 8
    var backgroundTransparency: Int = 50
    var backgroundColor: Int = 0
    /**
     * Each format type defaults to 1 when the view model holds nothing.
     */
    var allDateFormatType: Int = 1
    var addressFormatType: Int = 1
    var longitudeLatitudeFormatType: Int = 1
    var addressText: String = ""

    var hideWeather = false
    var hideDate = false
    var hideAddress = false
    var hideLocation = false
    var hideAltitude = false
    var hideLongitudeLatitude = false
    /**
     * True only when the date, address and location rows are all hidden and there is no note text.
     */
    var hideAllInfo = false
    var hideMap = false

    /**
     * loadWeather sets this flag; while it is true, further loadWeather and updateStampText calls
     * start no new request.
     */
    var isWeatherLoading = false
    var weatherRetryCount = 0
    /**
     * Empty means no weather has been received yet; updateStampText uses that to start the first
     * fetch.
     */
    var weatherIconUrl: String = ""
    val isWeatherIconHidden: Boolean
        get() = hideWeather
    var isWeatherVisible = true

    /** The °C text (StampObserver 18) and the °F text (StampObserver 19). */
    var temperatureCelsius: String = ""
    var temperatureFahrenheit: String = ""
    /**
     * 1 is Celsius and 2 Fahrenheit, as the two click listeners post; any other value shows the °C
     * text.
     */
    var weatherTemperatureType: Int = 1
    var temperatureUnit: Int
        get() = weatherTemperatureType
        set(value) {
            weatherTemperatureType = value
        }

    /** The selected note as "id,content" and its display text. */
    var noteInfo: String = ""
    var noteText: String = ""
    var customText: String
        get() = noteText
        set(value) {
            noteText = value
        }
    var isNoteOnly = false

    /**
     * For example, "12,Shop" gives 12 and "" gives -1 (see noteIdOf).
     */
    val selectedNoteId: Int
        get() = noteIdOf(noteInfo)

    /**
     * Cached layout heights; the mapOff observer sets two of them to -1, a value no measured
     * height can equal.
     */
    var lastStampInfoAllHeight = 0
    var lastTransparentLeftHeight = 0
    var lastTransparentRightHeight = 0
    var baseInfoHeight = 0
    var lastBaseInfoHeight = 0
    var lastTransparentBaseInfoHeight = 0
    var lastContentViewHeight = 0
    var lastContentTopHeight = 0
    var lastWeatherWidth = 0
    // endregion

    // region panels and popups
    var isDatePopupShowing = false
    var isUpdateFrequencyPopupShowing = false
    var isDateHintShown = false
    var isOverlayShown = false
    var isBottomPanelOpen = false
    var isFontPanelOpen = false
    var isPositionPanelOpen = false
    /**
     * Rebuilt from the current fields on every read; the lateinit panels must already be set by
     * initPanels, or reading them throws.
     */
    private val panels: List<View?>
        get() = listOf(
            mClStampSetContentDate, mClStampSetContentLongitudeLatitude, mClStampSetContentNote,
            mClStampSetContentColor, mClStampSetContentMapType, mClStampSetContentWeather,
            mClStampSetContentAddress, mClStampSetAddressSetting, clStampDateHint
        )
    // endregion

    override fun initBeforeView() {
        // Values the view model has never received leave the field defaults unchanged.
        val vm = viewModel
        // The view model stores a colour index, converted here to a colour value.
        vm.fontColorIndex.value?.let { fontColor = app.maps.MapsReflection.colorForIndex(it) }
        vm.backgroundColorIndex.value?.let { backgroundColorType = it }
        vm.backgroundAlpha.value?.let { backgroundTransparency = it }
        // Computed even when neither value was stored, in which case it uses the defaults 8 and
        // 50.
        backgroundColor = app.maps.MapsReflection.colorWithAlpha(backgroundColorType, backgroundTransparency)
        vm.dateFormatLiveData.value?.let { allDateFormatType = it }
        vm.addressFormat.value?.let { addressFormatType = it }
        vm.longitudeLatitudesFormat.value?.let { longitudeLatitudeFormatType = it }
        vm.updateFrequency.value?.let { addressUpdateFrequencyType = it }
        // For example, type 2 gives 30000 ms, while type 1 or any other value gives 15000 ms.
        addressUpdateIntervalMs = if (addressUpdateFrequencyType == 2) 30000L else 15000L
        vm.weatherTemperatureType.value?.let { weatherTemperatureType = it }
        // "== true" treats a value never set (null) as shown, not hidden.
        hideDate = vm.dateOff.value == true
        hideAddress = vm.gpsOff.value == true
        hideAltitude = vm.altitudeOff.value == true
        hideLongitudeLatitude = vm.hideLongitudeLatitude.value == true
        // The location row is hidden only when both the altitude and the latitude/longitude are
        // hidden.
        hideLocation = hideAltitude && hideLongitudeLatitude
        hideWeather = vm.weatherOff.value == true
        hideMap = vm.mapOff.value == true
        // noteInfo and noteText stay empty: StampObserver 21 takes the saved note on its first
        // delivery and posts its text.
        hideAllInfo = hideDate && hideAddress && hideLocation && customText.isEmpty()
        vm.tempCelsius.value?.let { temperatureCelsius = it }
        vm.tempFahrenheit.value?.let { temperatureFahrenheit = it }
        vm.weatherIcon.value?.let { weatherIconUrl = it }
        // The last address text from an earlier visit, so the preview shows an address before the
        // geocoder answers.
        vm.gpsAddress.value?.let { addressText = it }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds to the view tree already inflated from getLayoutId instead of inflating a second
        // one.
        binding = ActivityStampBinding.bind(findViewById(R.id.stamp_root))
        findViewById<View>(R.id.rl_stamp_top_back).setOnClickListener(StampClickListener2(this, 2))

        // the stamp preview
        tvStampLine1 = findViewById(R.id.tv_stamp_line_1)
        tvStampLine2 = findViewById(R.id.tv_stamp_line_2)
        tvStampLine3 = findViewById(R.id.tv_stamp_line_3)
        tvStampLine4 = findViewById(R.id.tv_stamp_line_4)
        mTvStampNote = findViewById(R.id.tv_stamp_note)
        mRlStampWeather = findViewById(R.id.rl_stamp_weather)
        mImgStampWeatherConditions = findViewById(R.id.img_stamp_weather_conditions)
        mTvStampWeatherTemperature = findViewById(R.id.tv_stamp_weather_temperature)
        // The date and address groups are the text lines themselves; only the location group is a
        // separate row.
        dateContentView = tvStampLine1
        addressContentView = tvStampLine2
        locationContentView = findViewById(R.id.ll_stamp_location)
        transparentBaseInfo = findViewById(R.id.transparent_base_info)
        contentFrame = findViewById(R.id.content_frame)
        mapContentView = findViewById(R.id.content_view)
        contentTopView = findViewById(R.id.content_top_view)
        contentBottomView = findViewById(R.id.content_bottom_view)
        transparentWeatherInfo = findViewById(R.id.transparent_weather_info)
        noTransparentWeatherInfo = findViewById(R.id.no_transparent_weather_info)
        // Mode 1 stores the preview width in viewWidth; the three StampLayoutListener2 instances
        // watch the preview, the base info and the weather container under modes 0, 1 and 2.
        binding.stampInfoAll.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutWidthListener(this, binding.stampInfoAll, 1))
        binding.stampInfoAll.viewTreeObserver.addOnGlobalLayoutListener(StampLayoutListener2(this, 0))
        binding.stampBaseInfo.viewTreeObserver.addOnGlobalLayoutListener(StampLayoutListener2(this, 1))
        binding.weatherContainer.viewTreeObserver.addOnGlobalLayoutListener(StampLayoutListener2(this, 2))
        // Tapping the address line on the preview closes every panel and opens the address panel.
        tvStampLine2?.setOnClickListener { showAddressPanel() }

        // Content / Style pager
        mViewPager = findViewById(R.id.vp_stamp)
        // The Content / Style pager shows the two fragments in mFragmentList, and StampCallbacks
        // mode 0 configures their tabs.
        mViewPager.adapter = StampViewPagerAdapter(this, mFragmentList)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_stamp), mViewPager, StampCallbacks(this, 0)).attach()
        mViewPager.registerOnPageChangeCallback(PageChangeCallback(this))
        mViewPager.viewTreeObserver.addOnGlobalLayoutListener(StampLayoutListener(this))

        // Must run before updateStampPreview, whose weather refresh draws the switch and the °C/°F
        // texts found in initPanels.
        initPanels()
        // Gets the saved bundle so the map view can restore its own state.
        initMap(savedInstanceState)
        refreshStamp()
        updateStampPreview()
    }

    private fun initPanels() {
        mClStampSetContentDate = findViewById(R.id.cl_stamp_set_content_date)
        mClStampSetContentLongitudeLatitude = findViewById(R.id.cl_stamp_set_content_longitude_latitude)
        mClStampSetContentNote = findViewById(R.id.cl_stamp_set_content_note)
        mClStampSetContentColor = findViewById(R.id.cl_stamp_set_content_color)
        mClStampSetContentMapType = findViewById(R.id.cl_stamp_set_content_map_type)
        mClStampSetContentWeather = findViewById(R.id.cl_stamp_set_content_weather)
        mClStampSetContentAddress = findViewById(R.id.cl_stamp_set_content_address)
        mClStampSetAddressSetting = findViewById(R.id.cl_stamp_set_address_setting)
        clStampDateHint = findViewById(R.id.cl_stamp_date_hint)
        for (id in intArrayOf(
            R.id.rl_stamp_set_date_close, R.id.rl_stamp_set_longitude_latitude_close, R.id.rl_stamp_set_note_close,
            R.id.rl_stamp_set_color_close, R.id.rl_stamp_set_map_type_close, R.id.rl_stamp_set_weather_close,
            R.id.rl_stamp_set_address_close
        )) {
            // Every close button hides all panels and also resets the popup flags.
            findViewById<View>(id).setOnClickListener { hidePanel() }
        }
        // The address settings card closes through mode 6 of the shared listener instead of
        // hidePanel.
        findViewById<View>(R.id.rl_stamp_set_address_setting_close).setOnClickListener(StampClickListener2(this, 6))

        // date
        mImgDateSwitch = findViewById(R.id.img_stamp_set_date_switch)
        // Posts the opposite of the current flag; hideDate itself is not changed here, only the
        // view model value is.
        mImgDateSwitch?.setOnClickListener { viewModel.dateOff.postValue(!hideDate) }
        mImgDateSwitch?.setImageResource(if (hideDate) R.mipmap.ic_switch_off else R.mipmap.ic_switch_on)
        val rvDate = findViewById<RecyclerView>(R.id.rv_stamp_set_date_format)
        rvDate.layoutManager = LinearLayoutManager(this)
        // Date formats 1 to 7; setSelect marks the one currently chosen.
        dateFormatAdapter = DateFormatAdapter(this, listOf(1, 2, 3, 4, 5, 6, 7), viewModel).also {
            it.setSelect(allDateFormatType)
            rvDate.adapter = it
        }
        tvDateYmdFormat = findViewById(R.id.tv_stamp_set_date_ymd_format)
        // An unset year-month-day format falls back to pattern 1.
        tvDateYmdFormat?.text = CommonUtils.getDateFormatPattern(viewModel.ymdFormat.value ?: 1)
        ymdArrowImage = findViewById(R.id.img_stamp_set_date_ymd_arrow)
        findViewById<View>(R.id.rl_stamp_set_date_ymd).setOnClickListener(StampClickListener2(this, 1))
        // The week row uses modes 0 and 1 and the hour row modes 2 and 3, because the second
        // option always gets mode + 1.
        bindTwoOptions(R.id.rl_stamp_set_week_full, R.id.img_stamp_set_week_full, R.id.tv_stamp_set_week_full,
            R.id.rl_stamp_set_week_short, R.id.img_stamp_set_week_short, R.id.tv_stamp_set_week_short,
            0, viewModel.weekSelected.value == true)
        bindTwoOptions(R.id.rl_stamp_set_hour_24, R.id.img_stamp_set_hour_24, R.id.tv_stamp_set_hour_24,
            R.id.rl_stamp_set_hour_12, R.id.img_stamp_set_hour_12, R.id.tv_stamp_set_hour_12,
            2, viewModel.hourSelected.value == true)

        // latitude / longitude
        mImgLongitudeLatitudeSwitch = findViewById(R.id.img_stamp_set_longitude_latitude_switch)
        mImgLongitudeLatitudeSwitch?.setOnClickListener(StampClickListener(this, 4))
        mImgLongitudeLatitudeSwitch?.setImageResource(if (hideLongitudeLatitude) R.mipmap.ic_switch_off else R.mipmap.ic_switch_on)
        val rvLatLng = findViewById<RecyclerView>(R.id.rv_stamp_set_longitude_latitude_format)
        rvLatLng.layoutManager = LinearLayoutManager(this)
        // The adapter gets the position held now; updateLocationInfo hands it each new fix and
        // redraws it.
        formatAdapter = LongitudeLatitudesFormatAdapter(this, listOf(1, 2, 3, 4, 5), viewModel).also {
            it.latitude = latitude
            it.longitude = longitude
            rvLatLng.adapter = it
        }

        // notes
        val rvNote = findViewById<RecyclerView>(R.id.rv_stamp_set_note)
        rvNote.layoutManager = LinearLayoutManager(this)
        mAdapterStampNote = StampNoteAdapter(this, viewModel)
        rvNote.adapter = mAdapterStampNote
        findViewById<View>(R.id.rl_stamp_set_note_add).setOnClickListener(StampClickListener2(this, 0))
        // "None" posts an empty note string to noteLiveData rather than deleting anything.
        findViewById<View>(R.id.rl_stamp_set_note_none).setOnClickListener { viewModel.noteLiveData.postValue("") }

        // font / background colour pager
        mViewPagerColor = findViewById(R.id.vp_stamp_set_color)
        mViewPagerColor.adapter = StampViewPagerAdapter(this, mColorFragmentList)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_stamp_set_color), mViewPagerColor, StampCallbacks(this, 1)).attach()

        // map type
        clMapTypeNormal = findViewById(R.id.cl_map_type_normal)
        clMapTypeSatellite = findViewById(R.id.cl_map_type_satellite)
        clMapTypeTerrain = findViewById(R.id.cl_map_type_terrain)
        tvMapTypeNormal = findViewById(R.id.tv_map_type_normal)
        tvMapTypeSatellite = findViewById(R.id.tv_map_type_satellite)
        tvMapTypeTerrain = findViewById(R.id.tv_map_type_terrain)
        // Normal uses mode 8, satellite 10 and terrain 9; the numbers do not follow the order of
        // the layout.
        clMapTypeNormal?.setOnClickListener(StampClickListener2(this, 8))
        clMapTypeSatellite?.setOnClickListener(StampClickListener2(this, 10))
        clMapTypeTerrain?.setOnClickListener(StampClickListener2(this, 9))

        // weather
        mImgWeatherSwitch = findViewById(R.id.img_stamp_set_weather_switch)
        mImgWeatherSwitch?.setOnClickListener { viewModel.weatherOff.postValue(!hideWeather) }
        tvTemperatureCelsius = findViewById(R.id.tv_stamp_set_weather_c)
        tvTemperatureFahrenheit = findViewById(R.id.tv_stamp_set_weather_f)
        // The tap only posts the unit (1 °C, 2 °F); updateWeatherSwitch recolours the two texts.
        tvTemperatureCelsius?.setOnClickListener { viewModel.weatherTemperatureType.postValue(1) }
        tvTemperatureFahrenheit?.setOnClickListener { viewModel.weatherTemperatureType.postValue(2) }
        updateWeatherSwitch()

        // address: on/off, format, update frequency, and the address fields card
        mImgAddressSwitch = findViewById(R.id.img_stamp_set_address_switch)
        mImgAddressSwitch?.setOnClickListener { viewModel.gpsOff.postValue(!hideAddress) }
        mImgAddressSwitch?.setImageResource(if (hideAddress) R.mipmap.ic_switch_off else R.mipmap.ic_switch_on)
        val rvAddress = findViewById<RecyclerView>(R.id.rv_stamp_set_address_format)
        rvAddress.layoutManager = LinearLayoutManager(this)
        // Address formats 1 to 7; the adapter gets the list object held at this moment, which is
        // still the empty initial one.
        addressFormatAdapter = AddressFormatAdapter(this, listOf(1, 2, 3, 4, 5, 6, 7), viewModel).also {
            it.addressList = addressList
            rvAddress.adapter = it
        }
        tvUpdateFrequency = findViewById(R.id.tv_stamp_set_address_update_frequency)
        updateFrequencyArrowImage = findViewById(R.id.img_stamp_set_address_update_frequency_arrow)
        // Mode 21 handles the frequency row; modes 15 to 20 handle the six address-field rows in
        // the order shown.
        findViewById<View>(R.id.rl_stamp_set_address_update_frequency).setOnClickListener(StampClickListener2(this, 21))
        countrySwitchImage = findViewById(R.id.img_address_set_item_country_switch)
        adminAreaSwitchImage = findViewById(R.id.img_address_set_item_province_switch)
        localitySwitchImage = findViewById(R.id.img_address_set_item_city_switch)
        subLocalitySwitchImage = findViewById(R.id.img_address_set_item_region_switch)
        thoroughfareSwitchImage = findViewById(R.id.img_address_set_item_street_switch)
        postCodeSwitchImage = findViewById(R.id.img_address_set_item_post_code_switch)
        findViewById<View>(R.id.rl_address_set_item_country).setOnClickListener(StampClickListener2(this, 15))
        findViewById<View>(R.id.rl_address_set_item_province).setOnClickListener(StampClickListener2(this, 16))
        findViewById<View>(R.id.rl_address_set_item_city).setOnClickListener(StampClickListener2(this, 17))
        findViewById<View>(R.id.rl_address_set_item_region).setOnClickListener(StampClickListener2(this, 18))
        findViewById<View>(R.id.rl_address_set_item_street).setOnClickListener(StampClickListener2(this, 19))
        findViewById<View>(R.id.rl_address_set_item_post_code).setOnClickListener(StampClickListener2(this, 20))
        // When at most one field flag is set, the switches that are on are drawn dimmed (see
        // refreshAddressSettings).
        refreshAddressSettings(!AppUtils.hasAtMostOneFlag())
        // Despite its name, this only writes the frequency text; the interval is not changed.
        refreshLocationUpdates()
    }

    /** Gives a two-option row (week name or clock) its listeners and draws the current choice. */
    private fun bindTwoOptions(l1: Int, i1: Int, t1: Int, l2: Int, i2: Int, t2: Int, mode: Int, firstSelected: Boolean) {
        val layout1 = findViewById<RelativeLayout>(l1)
        val img1 = findViewById<ImageView>(i1)
        val text1 = findViewById<TextView>(t1)
        val layout2 = findViewById<RelativeLayout>(l2)
        val img2 = findViewById<ImageView>(i2)
        val text2 = findViewById<TextView>(t2)
        layout1.setOnClickListener(StampSelectClickListener(this, layout1, img1, text1, layout2, img2, text2, mode))
        layout2.setOnClickListener(StampSelectClickListener(this, layout1, img1, text1, layout2, img2, text2, mode + 1))
        val on = ContextCompat.getColor(this, R.color.color_stamp_set_date_format_week_hour_item_text_text)
        val off = ContextCompat.getColor(this, R.color.color_stamp_set_date_format_sub_set_item_text)
        layout1.setBackgroundResource(
            if (firstSelected) R.drawable.stamp_stamp_set_date_format_sub_set_item_first_select_rounded_backgroup
            else R.drawable.stamp_stamp_set_date_format_sub_set_item_first_rounded_backgroup
        )
        layout2.setBackgroundResource(
            if (firstSelected) R.drawable.stamp_stamp_set_date_format_sub_set_item_last_rounded_backgroup
            else R.drawable.stamp_stamp_set_date_format_sub_set_item_last_selcet_rounded_backgroup
        )
        img1.setImageResource(if (firstSelected) R.mipmap.ic_select_round_selected else R.mipmap.ic_select_round_default)
        img2.setImageResource(if (firstSelected) R.mipmap.ic_select_round_default else R.mipmap.ic_select_round_selected)
        text1.setTextColor(if (firstSelected) on else off)
        text2.setTextColor(if (firstSelected) off else on)
    }

    /**
     * Registers observers in two groups: StampObserver and StampSwitchObserver with numeric ids,
     * and inline lambdas. It then starts the date refresh and, when no point is picked, the device
     * location.
     */
    override fun initData() {
        val vm = viewModel
        // Each LiveData goes to the observer branch that handles it (StampObserver / StampSwitchObserver ids).
        vm.noteEditRequest.observe(this, StampObserver(this, 0))
        vm.updateFrequency.observe(this, StampObserver(this, 1))
        vm.backgroundColorIndex.observe(this, StampObserver(this, 2))
        vm.addressFormatClicked.observe(this, StampObserver(this, 3))
        vm.backgroundAlpha.observe(this, StampObserver(this, 4))
        vm.fontColorIndex.observe(this, StampObserver(this, 5))
        vm.dateFormatLiveData.observe(this, StampObserver(this, 6))
        vm.ymdFormatIndex.observe(this, StampObserver(this, 7))
        vm.weekSelected.observe(this, StampObserver(this, 8))
        vm.hourSelected.observe(this, StampObserver(this, 9))
        vm.selectedLatLng.observe(this, StampObserver(this, 10))
        vm.currentAddress.observe(this, StampObserver(this, 11))
        vm.addressFormat.observe(this, StampObserver(this, 13))
        vm.mapType.observe(this, StampObserver(this, 14))
        vm.weatherTemperatureType.observe(this, StampObserver(this, 16))
        vm.weatherIcon.observe(this, StampObserver(this, 17))
        vm.tempCelsius.observe(this, StampObserver(this, 18))
        vm.tempFahrenheit.observe(this, StampObserver(this, 19))
        vm.noteText.observe(this, StampObserver(this, 20))
        vm.noteLiveData.observe(this, StampObserver(this, 21))
        vm.noteDeleteRequest.observe(this, StampObserver(this, 23))
        vm.showGpsList.observe(this, StampObserver(this, 28))
        // Panel requests, wired by the meaning of the row that posts them. A request left from an
        // earlier visit is dropped first, so it does not reopen its panel.
        val panelRequests = listOf(
            vm.showNotePanel to StampObserver(this, 27), // note row
            vm.showDatePanel to StampObserver(this, 25), // date row
            vm.showLongitudeLatitudePanel to StampObserver(this, 12), // latitude / longitude row
            vm.showFontColorPanel to StampObserver(this, 15), // font colour
            vm.showBackgroundColorPanel to StampObserver(this, 24), // background colour
            vm.showMapTypePanel to StampObserver(this, 29), // map type
        )
        for ((request, observer) in panelRequests) {
            // setValue writes false at once on the calling thread, so the value the observer first
            // receives is false and not a leftover true.
            request.value = false
            request.observe(this, observer)
        }
        // The weather panel request is reset in the same way, but it is handled by
        // StampSwitchObserver.
        vm.showWeatherPanel.value = false // weather row
        vm.showWeatherPanel.observe(this, StampSwitchObserver(this, 0))
        // Cleared only after its observer (id 3) was registered above.
        vm.addressFormatClicked.value = false
        // hide switches and the lat/long format
        vm.weatherOff.observe(this, StampSwitchObserver(this, 1))
        vm.dateOff.observe(this, StampSwitchObserver(this, 2))
        vm.gpsOff.observe(this, StampSwitchObserver(this, 3))
        vm.stampStyle.observe(this, StampSwitchObserver(this, 4))
        vm.altitudeOff.observe(this, StampSwitchObserver(this, 5))
        vm.hideLongitudeLatitude.observe(this, StampSwitchObserver(this, 6))
        vm.longitudeLatitudesFormat.observe(this, StampSwitchObserver(this, 7))
        // Showing or hiding the map changes the preview height. Both base-info heights go to -1
        // before the layout request so that no stored height matches the next measurement.
        vm.mapOff.observe(this) { off ->
            hideMap = off == true
            contentView.visibility = if (hideMap) View.GONE else View.VISIBLE
            lastBaseInfoHeight = -1
            baseInfoHeight = -1
            refreshStampLayout()
        }

        // Runs in lifecycleScope, so the date refresh is cancelled when the activity is destroyed.
        lifecycleScope.launch { startStampDateRefresh() }
        // With a picked point there is no device tracking; the stamp keeps the picked position.
        if (viewModel.selectedLatLng.value == null) {
            startLocation(false)
            lifecycleScope.launch { showCurrentLocationAfterDelay() }
        }
    }

    // region map and location
    private fun initMap(savedInstanceState: Bundle?) {
        // Restores the state that onSaveInstanceState stored under MAP_STATE; getMapAsync later
        // calls onMapReady.
        mapView = findViewById<MapView>(R.id.map_view_stamp).also {
            it.onCreate(savedInstanceState?.getBundle(MAP_STATE))
            it.getMapAsync(this)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // Stored before onMapReadyTask so that setUpMap and other callers can reach the map.
        mGoogleMap = map
        onMapReadyTask()
    }

    /** The map is ready: marker on the position held, the chosen map type. */
    fun setUpMap() {
        // Does nothing until the map exists.
        val map = mGoogleMap ?: return
        viewModel.mapType.value?.let { map.mapType = it }
        if (hasLocation) {
            val position = com.google.android.gms.maps.model.LatLng(latitude, longitude)
            // clear removes the earlier marker, so only the current position is marked.
            map.clear()
            map.addMarker(
                com.google.android.gms.maps.model.MarkerOptions().position(position)
                    .icon(app.maps.MapsReflection.fromResourceId(R.mipmap.ic_markers_default)).anchor(0.5f, 1f)
            )
            map.moveCamera(viewutils.ViewUtils.newLatLngZoom(position, 13f))
        }
    }

    /** Asks for the last known location; updates follow at the chosen frequency. */
    fun startLocation(restart: Boolean) {
        // A restart clears isLocationSet, so the next fix counts as the first one again.
        if (restart) isLocationSet = false
        // One-shot last known fix; startLocationUpdates below runs at once, whatever the result.
        fusedLocationClient.lastLocation
            .addOnSuccessListener(StampCallbacks(Function1Wrapper(LastLocationCallback(this)), 0))
            .addOnFailureListener(StampCallbacks(this, 0))
        startLocationUpdates()
    }

    fun stopLocation() {
        stopLocationUpdates()
    }

    fun startLocationUpdates() {
        // Skipped between onPause and onResume, and while a picked point is in use.
        if (isLocationRequestPaused || !isLocationActive) return
        // A new request of the same callback replaces the earlier one, with the current interval.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, addressUpdateIntervalMs).build()
        // Callbacks run on the main looper, so they can update views directly.
        fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        locationUpdatesOn = true
    }

    fun stopLocationUpdates() {
        if (locationUpdatesOn) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
            locationUpdatesOn = false
        }
    }

    /** The frequency row shows the chosen interval. */
    fun refreshLocationUpdates() {
        // Type 2 shows the 30 s text; everything else shows 15 s.
        tvUpdateFrequency?.text = getString(
            if (addressUpdateFrequencyType == 2) R.string.stamp_set_address_set_settings_update_frequency_30
            else R.string.stamp_set_address_set_settings_update_frequency_15
        )
    }

    /** A location fix arrived from the device (StampLocationCallback). */
    fun updateLocationInfo() {
        // hasLocation gates the map marker, the weather fetch and the geocoder retry.
        hasLocation = true
        isLocationSet = true
        formatAdapter?.let {
            it.latitude = latitude
            it.longitude = longitude
            // The format list shows sample text built from the position, so it is redrawn with
            // each fix.
            it.notifyDataSetChanged()
        }
        updateStampText()
    }

    /** A point picked on the GPS screen (StampObserver 10). */
    fun updateLocationDisplay() {
        // Unlike a device fix, this does not set hasLocation or refresh the format adapter.
        isLocationSet = true
        updateStampText()
    }

    fun updateLocation(force: Boolean) {
        isLocating = false
        // Geocodes only when forced, a fix is held and no address has arrived yet.
        if (force && hasLocation && addressList.isEmpty()) {
            requestLocation()
        }
    }

    /** Looks up the address of the position held. */
    fun requestLocation() {
        // Copied before launching, so a later fix does not change a lookup already in progress.
        val lat = latitude
        val lng = longitude
        lifecycleScope.launch { getAddressFromLocation(lat, lng) }
    }

    suspend fun showCurrentLocationUpdate(activity: StampActivity, location: Location) {
        // Works on the activity argument, which need not be this instance.
        activity.showLocationAddress(location)
    }

    /** The geocoder failed: try again after a pause unless retries were stopped. */
    fun handleNetworkRetry() {
        if (isRetryStopped || isFinishing) return
        // Cancelling the previous job keeps one pending retry; for example, failures at 0 s and 3
        // s lead to a single lookup at about 8 s.
        networkRetryJob?.cancel()
        networkRetryJob = lifecycleScope.launch {
            delay(5000)
            // Uses the position held when the delay ends, not the one that failed.
            if (hasLocation) getAddressFromLocation(latitude, longitude)
        }
    }

    /** Redraws the address after a geocoder answer or an address-field change. */
    fun refreshAddressView() {
        // Without geocoder results the current address text stays as it is.
        if (addressList.isEmpty()) return
        val text = AppUtils.formatAddress(addressFormatType, addressList)
        // Only an address found for the device's position is stored in gpsAddress; a picked
        // point's address is shown but not stored.
        if (viewModel.selectedLatLng.value == null) {
            viewModel.gpsAddress.postValue(text)
        }
        updateAddressText(text)
    }

    fun updateAddressText(address: String) {
        addressText = address
        locationText = address
        tvStampLine2?.text = address
        refreshStamp()
    }

    fun updateAddressFormat() {
        addressFormatAdapter?.let {
            // Marks the chosen format in the list before the address is redrawn in that format.
            it.selectedValue = addressFormatType
            it.notifyDataSetChanged()
        }
        refreshAddressView()
    }

    /** Draws the six address-field switches; enabled is false when only one is left on. */
    fun refreshAddressSettings(enabled: Boolean) {
        val switches = listOf(
            countrySwitchImage to TelvoTiaApp.showCountry,
            adminAreaSwitchImage to TelvoTiaApp.showAdminArea,
            localitySwitchImage to TelvoTiaApp.showLocality,
            subLocalitySwitchImage to TelvoTiaApp.showSubLocality,
            thoroughfareSwitchImage to TelvoTiaApp.showThoroughfare,
            postCodeSwitchImage to TelvoTiaApp.showPostalCode
        )
        for ((image, on) in switches) {
            image?.setImageResource(if (on) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off)
            // Half transparency only for switches that are on while enabled is false; switches
            // that are off stay fully opaque.
            image?.alpha = if (on && !enabled) 0.5f else 1f
        }
        refreshAddressView()
    }

    fun showLocationCard() {
        mClStampSetAddressSetting?.visibility = View.VISIBLE
    }

    private fun showAddressPanel() {
        hideSettingPanels()
        mClStampSetContentAddress?.visibility = View.VISIBLE
    }
    // endregion

    // region stamp preview
    fun updateStampDate() {
        val text = dateText()
        tvStampLine1?.text = text
        // Posts only on a change, so observers are not notified on every refresh when the text is
        // the same.
        if (viewModel.dateText.value != text) viewModel.dateText.postValue(text)
    }

    fun updateDateText() {
        updateStampDate()
        dateFormatAdapter?.notifyDataSetChanged()
    }

    /**
     * The text depends on the chosen date format, the year-month-day pattern (1 if unset), the
     * weekday and hour choices, and the app language.
     */
    private fun dateText(): String = CommonUtils.formatDate(
        Date(), allDateFormatType, viewModel.ymdFormat.value ?: 1,
        viewModel.weekSelected.value == true, viewModel.hourSelected.value == true,
        CommonUtils.getAppLanguageCode(this)
    )

    fun updateLocationText() {
        // The format type selects how latitude and longitude are written.
        tvStampLine3?.text = NumberUtils.formatLatLng(longitudeLatitudeFormatType, latitude, longitude)
        tvStampLine3?.visibility = if (hideLongitudeLatitude) View.GONE else View.VISIBLE
        // Locale.US keeps a decimal point; for example, an altitude of 12.34 is written as
        // "<label>: 12.3m".
        tvStampLine4?.text = String.format(Locale.US, "%s: %.1fm", getString(R.string.stamp_tab_view_altitude), altitude)
        tvStampLine4?.visibility = if (hideAltitude) View.GONE else View.VISIBLE
    }

    fun updateStampText() {
        updateLocationText()
        refreshStamp()
        // The weather needs a position: the first one held fetches it.
        if (hasLocation && !hideWeather && weatherIconUrl.isEmpty() && !isWeatherLoading) {
            loadWeather()
        }
    }

    /** All lines of the stamp from the current state. */
    fun refreshStamp() {
        // Rewrites all four lines and then the group visibility from the current fields.
        updateStampDate()
        tvStampLine2?.text = addressText
        updateLocationText()
        updateInfoVisibility()
    }

    fun updateInfoVisibility() {
        dateContentView?.visibility = if (hideDate) View.GONE else View.VISIBLE
        addressContentView?.visibility = if (hideAddress) View.GONE else View.VISIBLE
        locationContentView?.visibility = if (hideLocation) View.GONE else View.VISIBLE
        // The whole base-info block goes when hideAllInfo is true.
        binding.stampBaseInfo.visibility = if (hideAllInfo) View.GONE else View.VISIBLE
    }

    fun updateInfoLayout() {
        binding.stampInfoAll.requestLayout()
    }

    fun refreshStampLayout() {
        binding.stampInfoAll.requestLayout()
    }

    fun refreshStampDisplay() {
        updateWeatherStamp()
    }

    /** Colours of the preview. */
    fun updateStampPreview() {
        binding.stampInfoAll.setBackgroundColor(backgroundColor)
        // fontColor 0 leaves the existing text colours untouched.
        if (fontColor != 0) {
            for (tv in listOf(tvStampLine1, tvStampLine2, tvStampLine3, tvStampLine4, mTvStampNote, mTvStampWeatherTemperature)) {
                tv?.setTextColor(fontColor)
            }
        }
        // Also refreshes the weather block, since the note and weather share the preview.
        refreshNoteVisibility()
    }

    /** Stamp templates 1 and 2: the weather sits beside the text, or under it. */
    fun updateStampStyle() {
        refreshStampLayout()
    }

    fun setMapHeight(height: Int) {
        // Does nothing when the frame or its layout params are missing; assigning the params back
        // requests a new layout.
        val params = contentFrame?.layoutParams ?: return
        params.height = height
        contentFrame?.layoutParams = params
    }

    fun applyBaseInfoHeight(height: Int) {
        // Only stores the height; nothing is relaid out here.
        lastBaseInfoHeight = height
    }

    fun resetStampView() {
        hideSettingPanels()
        refreshStamp()
        updateStampPreview()
    }
    // endregion

    // region weather
    fun updateWeatherSwitch() {
        mImgWeatherSwitch?.setImageResource(if (hideWeather) R.mipmap.ic_switch_off else R.mipmap.ic_switch_on)
        val on = ContextCompat.getColor(this, R.color.color_stamp_set_item_select_text)
        val off = ContextCompat.getColor(this, R.color.color_stamp_set_item_text)
        tvTemperatureCelsius?.setTextColor(if (weatherTemperatureType == 2) off else on)
        tvTemperatureFahrenheit?.setTextColor(if (weatherTemperatureType == 2) on else off)
    }

    fun updateWeatherStamp() {
        updateWeatherSwitch()
        val text = if (weatherTemperatureType == 2) temperatureFahrenheit else temperatureCelsius
        // An empty text keeps the old one; for example, Fahrenheit chosen with an empty °F text
        // and an icon set keeps the previous temperature and still shows the block.
        if (text.isNotEmpty()) mTvStampWeatherTemperature?.text = text
        mRlStampWeather?.visibility =
            if (hideWeather || !isWeatherVisible || (text.isEmpty() && weatherIconUrl.isEmpty())) View.GONE else View.VISIBLE
    }

    fun refreshWeather() {
        updateWeatherStamp()
    }

    /** Fetches the weather of the position held; the callbacks post it to StampViewMode. */
    fun loadWeather() {
        if (isWeatherLoading) return
        isWeatherLoading = true
        // The callbacks receive this activity; the result arrives asynchronously.
        WeatherService.request(this, latitude, longitude, WeatherInfoSuccessCallback(this), WeatherInfoErrorCallback(this))
    }

    fun scheduleWeatherRetry() {
        // Retries after 5 s; if a request is still running then, loadWeather returns at once.
        lifecycleScope.launch {
            delay(5000)
            loadWeather()
        }
    }
    // endregion

    // region notes
    /** The display text of a note "id,content": its content. */
    fun formatNoteText(info: String): String {
        // For example, "7,Buy milk" gives "Buy milk", and a string with no comma gives "".
        val comma = info.indexOf(',')
        return if (comma < 0) "" else info.substring(comma + 1)
    }

    private fun noteIdOf(info: String): Int {
        val comma = info.indexOf(',')
        // A comma at index 0 or a non-numeric prefix gives -1; "7,x" gives 7.
        return if (comma <= 0) -1 else info.substring(0, comma).toIntOrNull() ?: -1
    }

    fun setNoteEmpty(empty: Boolean) {
        // INVISIBLE rather than GONE, so the row keeps its layout when the icon is hidden.
        findViewById<View>(R.id.img_stamp_set_note_none_selected)?.visibility = if (empty) View.VISIBLE else View.INVISIBLE
    }

    /** Reloads the notes from the database into the list. */
    fun refreshNoteList() {
        noteList = AppHelpers.notesDatabase().allNotes()
        // The adapter gets the selected "id,content" and a copy of the list, not the list itself.
        mAdapterStampNote.updateNotes(noteInfo, ArrayList(noteList))
    }

    fun refreshNoteVisibility() {
        mTvStampNote?.visibility = if (noteText.isEmpty()) View.GONE else View.VISIBLE
        // The weather block is redrawn only while weather is switched on.
        if (!hideWeather) updateWeatherStamp()
    }

    fun showNoteContentInputDialog() {
        val title = getString(R.string.stamp_set_note_add)
        val dialog = ContentInputBottomSheetDialog().apply {
            content = title
            // Input is limited to 50 characters; the cancel and confirm listeners are set on the
            // dialog before it is shown.
            maxLength = 50
            listener = NoteInputCancelListener()
            inputCallback = NoteInputConfirmListener(this@StampActivity)
        }
        dialog.show(supportFragmentManager, "CustomBottomSheetDialog")
    }
    // endregion

    // region panels
    fun hideSettingPanels() {
        // The list includes the date hint, so it closes too.
        for (panel in panels) panel?.visibility = View.GONE
    }

    fun resetPanelState() {
        isDatePopupShowing = false
        isUpdateFrequencyPopupShowing = false
        isDateHintShown = false
    }

    fun hidePanel() {
        hideSettingPanels()
        resetPanelState()
    }

    fun hideColorPanel() {
        mClStampSetContentColor.visibility = View.GONE
    }

    fun hideSetContents() {
        hideSettingPanels()
    }

    fun resetSetContentState() {
        resetPanelState()
    }

    fun hideWeatherSetContent() {
        mClStampSetContentWeather?.visibility = View.GONE
    }

    fun hideOverlay() {
        isOverlayShown = false
        hideSettingPanels()
    }

    fun showOverlay() {
        isOverlayShown = true
    }

    fun showStampTips() {
        clStampDateHint?.visibility = View.VISIBLE
    }
    // endregion

    override fun onResume() {
        super.onResume()
        isStopping = false
        // Cleared before startLocationUpdates, whose guard would otherwise return.
        isLocationRequestPaused = false
        mapView?.onResume()
        startLocationUpdates()
    }

    override fun onPause() {
        // Set before stopping, so a startLocationUpdates call arriving later does nothing until
        // onResume.
        isLocationRequestPaused = true
        stopLocationUpdates()
        mapView?.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        isStopping = true
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's own state is nested under MAP_STATE and read back in initMap.
        mapView?.let { view -> outState.putBundle(MAP_STATE, Bundle().also { view.onSaveInstanceState(it) }) }
    }

    override fun onDestroy() {
        // Updates are removed before the map is destroyed; after onPause this call finds them
        // already stopped.
        stopLocationUpdates()
        mapView?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val MAP_STATE = "stamp_map_view_state"

        /**
         * Static entry point that forwards to the given activity's member function.
         */
        suspend fun getAddressFromLocation(activity: StampActivity, latitude: Double, longitude: Double) {
            activity.getAddressFromLocation(latitude, longitude)
        }
    }
}

/** updateMapLocation in the call form StampLocationCallback uses; a missing fix does nothing. */
internal suspend fun updateMapLocation(activity: StampActivity, location: Location?) {
    // The activity is passed as an argument, so callers need no StampActivity receiver.
    if (location != null) activity.updateMapLocation(location)
}
