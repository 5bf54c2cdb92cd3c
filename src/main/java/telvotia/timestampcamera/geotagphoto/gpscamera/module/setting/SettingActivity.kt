/*
 * Builds the settings screen: a back bar and rows for language, privacy, share and feedback, each
 * handing its click to a SettingsClickListener built with this activity and its own index, plus
 * labels for the app language, the photo save folder and the app version. initView logs page
 * events and finds the views. initData fills the three labels and is called again from onResume,
 * so its guards on the lateinit fields stop it from reading a label before initView has assigned
 * it.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.setting

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.WindowCompat
import app.maps.MapsReflection as Maps
import app.settings.SettingsClickListener
import app.util.CommonUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity

class SettingActivity : BaseActivity() {

    lateinit var mImgTopBack: ImageView
    lateinit var mTvLanguage: TextView
    lateinit var mTvSavePath: TextView
    lateinit var mTvVersion: TextView


    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initBeforeView() {
    }

    override fun initData() {
        // Each isInitialized check skips its label until initView has assigned the field; reading
        // the field earlier would throw UninitializedPropertyAccessException.
        if (::mTvLanguage.isInitialized) {
            // The stored app language code is turned into a readable language name for the label.
            val language: String = CommonUtils.languageDisplayName(CommonUtils.getAppLanguageCode(activityContext))
            mTvLanguage.text = language
        }
        if (::mTvSavePath.isInitialized) {
            val path: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)?.absolutePath
            } else {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)?.absolutePath
            }
            // The label shows the absolute path of the public DCIM directory followed by
            // /GPSMap_Camera.
            mTvSavePath.text = "$path/GPSMap_Camera"
        }
        if (::mTvVersion.isInitialized) {
            // Formatted as V, then the version name, then the version code in parentheses.
            val version = "V${CommonUtils.getLocalVersionName(activityContext)}(${CommonUtils.getLocalVersionCode(activityContext)})"
            mTvVersion.text = version
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        Maps.logContentEvent("PV", "SettingsPage")
        // The second event is logged only while TelvoTiaApp.isFirst is set.
        if (TelvoTiaApp.isFirst) {
            Maps.logContentEvent("NewUser_Process", "SettingsPage")
        }

        mImgTopBack = findViewById(R.id.img_top_back)
        val mRlTopBackExternal: RelativeLayout = findViewById(R.id.main_rl_top_back_external)
        // Index 0 goes to the back bar; the rows below use indexes 1 to 4.
        mRlTopBackExternal.setOnClickListener(SettingsClickListener(this, 0))
        if (CommonUtils.isRtlLanguage(activityContext)) {
            mImgTopBack.setImageResource(R.mipmap.ic_back_right)
        }


        val rlItemLanguage = findViewById<RelativeLayout>(R.id.rl_item_language)
        rlItemLanguage.setOnClickListener(SettingsClickListener(this, 1))
        mTvLanguage = findViewById<TextView>(R.id.tv_item_right_text_language)

        mTvSavePath = findViewById<TextView>(R.id.tv_item_tips_text_save)

        val rlItemPrivacy = findViewById<RelativeLayout>(R.id.rl_item_privacy)
        rlItemPrivacy.setOnClickListener(SettingsClickListener(this, 2))

        val rlItemShare = findViewById<RelativeLayout>(R.id.rl_item_share)
        rlItemShare.setOnClickListener(SettingsClickListener(this, 3))

        val rlItemFeedback = findViewById<RelativeLayout>(R.id.rl_item_feedback)
        rlItemFeedback.setOnClickListener(SettingsClickListener(this, 4))

        mTvVersion = findViewById<TextView>(R.id.tv_item_right_text_version)

    }

    /**
     * initData runs again on every resume, not only when the screen is first created.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }
}
