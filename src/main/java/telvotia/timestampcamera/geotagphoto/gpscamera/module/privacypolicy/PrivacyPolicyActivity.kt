/*
 * Shows the privacy policy page in an embedded web view, with a back bar that closes the screen.
 * initView does all the work: it wires the back bar, mirrors the arrow for right-to-left
 * languages, then builds an AgentWeb inside the container layout and loads the policy page.
 * initBeforeView and initData are left empty.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.privacypolicy

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.WindowCompat
import app.util.CommonUtils
import com.just.agentweb.AgentWeb
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity

class PrivacyPolicyActivity : BaseActivity() {

    lateinit var mImgTopBack: ImageView

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_policy
    }

    override fun initBeforeView() {
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // False asks the system to draw the status-bar icons in a light color.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        mImgTopBack = findViewById(R.id.img_top_back)
        val mRlTopBackExternal: RelativeLayout = findViewById(R.id.main_rl_top_back_external)
        mRlTopBackExternal.setOnClickListener {
            finish()
        }
        // In right-to-left languages the arrow is swapped for the right-pointing image, so it
        // points toward the leading edge.
        if (CommonUtils.isRtlLanguage(activityContext)) {
            mImgTopBack.setImageResource(R.mipmap.ic_back_right)
        }

        val webView: LinearLayout = findViewById(R.id.ll_web_container)
        AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(webView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
            .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)//设置Web页面的安全类型
            .createAgentWeb()
            .ready()
            .go("https://www.appmaker.example/privacy-policy")
    }
}
