/*
 * Sets up process-wide state when the app starts. The base context is wrapped for the chosen
 * language, then onCreate fills the companion fields (context, preferences, database helper,
 * analytics) and loads the first-run and address-field flags from preferences. Because the
 * companion fields are static, any screen can read them, but they hold only defaults or null until
 * onCreate has run. View models come from one ViewModelStore owned by the application, so they
 * outlive any single screen.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera

import analytics.FireBaseUtil
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.ads.MobileAds
import app.util.NoteDbHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hjq.language.MultiLanguages
import util.putBoolean
import startup.InitializationListener
import z3.a_2

class TelvoTiaApp : Application() {

    private val viewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }

    /**
     * Built on first use. AndroidViewModelFactory(this) lets AndroidViewModel subclasses receive
     * this Application in their constructor.
     */
    private val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(this),
        )
    }

    companion object {
        var isInitialized: Boolean = false
        /**
         * Stays true until onCreate reads the stored flag; after that it is true only when no
         * value was stored yet.
         */
        var isFirst: Boolean = true

        // 详细地址中各字段是否显示
        var showCountry = true
        /**
         * These defaults hold until onCreate overwrites each one from preferences.
         */
        var showAdminArea = true
        var showLocality = true
        var showSubLocality = true
        var showThoroughfare = true
        var showPostalCode = true

        /**
         * The setter is private, so only onCreate assigns it; it is null before then.
         */
        var dbHelper: NoteDbHelper? = null
            private set
        /**
         * Holds applicationContext, which lives as long as the process, not an activity.
         */
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null
            private set
        var sharedPreferences: SharedPreferences? = null
            private set

        var interstitialAd: a_2? = null
        /**
         * BaseActivity.showInterstitialAd reads interstitialAd and sets isAdShown to true.
         */
        var isAdReady = false
        var isAdShown = false
        var isInterstitialEnabled = true
    }

    /**
     * Wrapping here, before any component is created, makes resources resolve in the app's chosen
     * language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            MultiLanguages.attach(base)
        )
    }

    fun getViewModelProvider(): ViewModelProvider {
        return appViewModelProvider
    }

    /** getViewModelProvider() in property form. */
    @get:JvmName("viewModelProviderProperty")
    val viewModelProvider: ViewModelProvider
        get() = getViewModelProvider()

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        sharedPreferences = getSharedPreferences("gps_map_camera_settings", MODE_PRIVATE)
        dbHelper = NoteDbHelper(this, "gpscamera.db", null, 1)

        MultiLanguages.init(this)
        // The guard keeps any instance that is already set. appContext was assigned just above, so
        // let runs.
        if (FireBaseUtil.analytics == null) {
            appContext?.let {
                FireBaseUtil.analytics = FirebaseAnalytics.getInstance(it)
            }
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        MobileAds.a(this, InitializationListener())
        MobileAds.b()

        // The value is read before false is written. The first launch sees the default true, and
        // later launches read false.
        sharedPreferences?.apply {
            isFirst = getBoolean("sp_key_is_first", true)
            putBoolean("sp_key_is_first", false)
        }

        sharedPreferences?.apply {
            // A missing key gives true, so a field stays shown until the user hides it.
            showCountry = getBoolean("sp_key_location_show_country", true)
            showAdminArea = getBoolean("sp_key_location_show_admin_area", true)
            showLocality = getBoolean("sp_key_location_show_locality", true)
            showSubLocality = getBoolean("sp_key_location_show_sub_locality", true)
            showThoroughfare = getBoolean("sp_key_location_show_thoroughfare", true)
            showPostalCode = getBoolean("sp_key_location_show_postal_code", true)
        }
    }
}
