/*
 * Shows the launch splash, starts loading an interstitial ad, and after a fixed wait sends the
 * user to the main screen or the permission screen. initBeforeView closes a splash that is not its
 * task's root. initView pads the layout for the system bars, logs page and language events and
 * mirrors the corner images for right-to-left languages. initData starts the ad load and the wait
 * in a lifecycle coroutine. checkPermissionsAndNavigate is the exit point: its lock and flag let
 * only the first call start the next screen.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.maps.MapsReflection as Maps
import app.util.CommonUtils
import com.hjq.language.MultiLanguages
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.InterstitialAdCallback
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.MainActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.permission.PermissionActivity
import browser.AdRequestBuilder
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adrequest.AdRequestWrapper
import interstitial.InterstitialAdLoader

class SplashActivity : BaseActivity() {
    /**
     * Guards the check-and-set of hasNavigated inside checkPermissionsAndNavigate.
     */
    private val lock = Any()
    /**
     * Set once navigation has begun; any later call to checkPermissionsAndNavigate then does
     * nothing.
     */
    private var hasNavigated = false

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initBeforeView() {
        // Only keep the splash screen when it is the root of its task
        if (!isTaskRoot) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        val mainLayout = findViewById<View>(R.id.activity_layout_splash)
        // The top and bottom system-bar insets become the layout's padding, so the content stays
        // clear of the status and navigation bars. Returning the insets unchanged leaves them
        // available to child views.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { v, insets ->
            val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 使用获取到的 insets 设置 padding
            v.updatePadding(top = statusBarsInsets.top, bottom = statusBarsInsets.bottom)
            // 返回原始 insets
            insets
        }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        Maps.logContentEvent("PV", "SplashPage")

        if (TelvoTiaApp.isFirst) {
            Maps.logContentEvent("NewUser_Process", "SplashPage")
        }

        // Logs the device locale's display name and the app language's display name, joined by a
        // hyphen. When no app language is chosen, the second part is empty, so the value ends in
        // the hyphen.
        val displayName = Locale.getDefault().displayName
        val currentAppLanguage = MultiLanguages.getAppLanguage(TelvoTiaApp.appContext)
        val appLanguage = if (currentAppLanguage == null) "" else CommonUtils.languageDisplayName(currentAppLanguage.language)
        Maps.logContentEvent("Language_Match", "$displayName-$appLanguage")

        val topLeftImg = findViewById<ImageView>(R.id.img_top_left)
        val topRightImg = findViewById<ImageView>(R.id.img_top_right)
        val bottomLeftImg = findViewById<ImageView>(R.id.img_bottom_left)
        val bottomRightImg = findViewById<ImageView>(R.id.img_bottom_right)
        val bottomRightBackImg = findViewById<ImageView>(R.id.img_bottom_right_back)
        val bottomLeftBackImg = findViewById<ImageView>(R.id.img_bottom_left_back)
        // For right-to-left languages each corner image takes the drawable of its mirrored corner,
        // and the back image moves from bottom right to bottom left.
        if (CommonUtils.isRtlLanguage(activityContext)) {
            topLeftImg.setImageResource(R.mipmap.ic_splash_top_right)
            topRightImg.setImageResource(R.mipmap.ic_splash_top_left)
            bottomLeftImg.setImageResource(R.mipmap.ic_splash_bottom_right)
            bottomRightImg.setImageResource(R.mipmap.ic_splash_bottom_left)

            bottomRightBackImg.visibility = View.GONE
            bottomLeftBackImg.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // lifecycleScope ties this coroutine to the activity. If the activity is destroyed during
        // the delay, the coroutine is cancelled and the navigation call below never runs.
        lifecycleScope.launch {
            TelvoTiaApp.isAdReady=true
            InterstitialAdLoader.loadAd(
                this@SplashActivity,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                AdRequestWrapper(AdRequestBuilder(15)),
                InterstitialAdCallback(this@SplashActivity, 2)
            )

            // The 4000 ms wait does not depend on whether the ad has finished loading.
            delay(4000)
            checkPermissionsAndNavigate(this@SplashActivity)
        }
    }

    companion object {
        fun checkPermissionsAndNavigate(activity: SplashActivity) {
            synchronized(activity.lock) {
                // Only the first call gets past this check. It sets the flag while holding the
                // lock, so two concurrent callers cannot both navigate.
                if (!activity.hasNavigated) {
                    activity.hasNavigated = true

                    val locationPermission =
                        ContextCompat.checkSelfPermission(
                            activity.activityContext,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    val cameraPermission = ContextCompat.checkSelfPermission(
                        activity.activityContext,
                        Manifest.permission.CAMERA
                    )
                    val readStoragePermission = ContextCompat.checkSelfPermission(
                        activity.activityContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    val writeStoragePermission = ContextCompat.checkSelfPermission(
                        activity.activityContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                    // From Android 13 (TIRAMISU), only camera and fine location must be granted;
                    // older versions also require both storage permissions. For example, on
                    // Android 12 with camera and location granted but write storage denied, the
                    // result is false.
                    val isAllPermissionGranted =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            cameraPermission == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                                    locationPermission == android.content.pm.PackageManager.PERMISSION_GRANTED
                        } else {
                            cameraPermission == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                                    locationPermission == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                                    readStoragePermission == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                                    writeStoragePermission == android.content.pm.PackageManager.PERMISSION_GRANTED
                        }

                    // Both branches finish the splash, so Back does not return to it; only the
                    // permission path sets TelvoTiaApp.isInitialized.
                    if (isAllPermissionGranted) {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    } else {
                        activity.startActivity(Intent(activity, PermissionActivity::class.java))
                        TelvoTiaApp.isInitialized = true
                        activity.finish()
                    }
                }
            }
        }
    }
}
