/*
 * Handles clicks on the settings screen, with one listener instance per action code: 0 closes the
 * activity, 1 opens the language picker, 2 the privacy policy, 3 a share sheet, and any other code
 * the feedback screen.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.view.View
import app.util.CommonUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback.FeedbackActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.privacypolicy.PrivacyPolicyActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.setting.SettingActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.SelectLanguageDialog.SelectLanguageDialog

class SettingsClickListener(private val activity: SettingActivity, private val action: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    with(activity) {
      when (action) {
        0 -> {
          finish()
        }
        1 -> {
          // The picker gets the language list from resources and the current app language code, so
          // it can mark the current selection.
          SelectLanguageDialog(
                  this.activityContext, activityContext.resources.getStringArray(R.array.language_list),
                  CommonUtils.getAppLanguageCode(this.activityContext)
          ).show(supportFragmentManager, "Select Language")
        }
        2 -> {
          startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }
        3 -> {
          val context: Context = activityContext
          // The link is built from the running package name, so it follows whatever package the
          // app is installed under.
          val appLink = "https://play.google.com/store/apps/details?id=" + context.packageName
          val intent = Intent("android.intent.action.SEND")
          intent.type = "text/plain"
          intent.putExtra("android.intent.extra.SUBJECT", "Check out this app!")
          intent.putExtra(
                  "android.intent.extra.TEXT",
                  context.getString(R.string.share_app_introduce) + "\n\n" + appLink
          )
          // Wrapping the intent in a chooser lets the user pick the target app each time instead
          // of a default.
          context.startActivity(Intent.createChooser(intent, "Share via"))
        }
        else -> {
          startActivity(Intent(activity, FeedbackActivity::class.java))
        }
      }
    }
  }
}
