/*
 * Base for the app's screens. It wraps the context for the chosen language and runs the subclass
 * hooks in a fixed order during onCreate. It tracks whether the screen is resumed, and on resume
 * it rebuilds the screen if the app language has changed since creation. It also shows the
 * interstitial stored in TelvoTiaApp, at most once while isAdShown stays true.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.common

import ads.ShowCallback
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import java.util.Locale
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.internal.ads.oj
import com.hjq.language.MultiLanguages
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import ads.client.s
import y3.f

abstract class BaseActivity() : AppCompatActivity() {

    /**
     * Assigned in onCreate. Reading it earlier throws, because it is lateinit.
     */
    protected lateinit var mContext: Context

    /**
     * True between onResume and onPause.
     */
    private var isResumed = true
        private set

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(
            MultiLanguages.attach(base)
        )
    }

    fun getActivityContext() : Context{
        return mContext
    }

    /** The same context in property form, as most callers read it. */
    val activityContext: Context
        @JvmName("activityContextProperty") get() = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so every hook below can call getActivityContext.
        mContext = this
        // Captured at creation so onResume can compare against it.
        createdLanguage = MultiLanguages.getAppLanguage(this)
        // initBeforeView runs before the layout is set. initView runs once the layout is inflated,
        // and initData runs last.
        initBeforeView()
        enableEdgeToEdge()
        setContentView(getLayoutId())
        initView(savedInstanceState)
        initData()
    }

    abstract fun getLayoutId(): Int

    open fun initBeforeView() {

    }

    open fun  initView(savedInstanceState: Bundle?) {

    }

    open fun initData() {}

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // A screen made before the app's language changed (on the settings screen) is made again.
        if (MultiLanguages.getAppLanguage(this) != createdLanguage) recreate()
    }

    /** The app's language when this screen was made. */
    private var createdLanguage: Locale? = null

    protected fun showInterstitialAd() {
        if (TelvoTiaApp.interstitialAd == null) {
            return
        }
        if (TelvoTiaApp.isAdShown) {
            return
        }
        // The flag is set before showing, so repeated calls return early even if showing fails.
        TelvoTiaApp.isAdShown = true
        TelvoTiaApp.interstitialAd?.let { ad ->
            val callback = ShowCallback()
            // 设置全屏内容回调
            try {
                (ad as oj).c?.D2(s(callback))
            } catch (e: RemoteException) {
                f.k("#007 Could not call remote method.", e)
            }
        }
        // mContext is this screen, so the cast to Activity holds.
        TelvoTiaApp.interstitialAd?.b(getActivityContext() as Activity)
    }

}
