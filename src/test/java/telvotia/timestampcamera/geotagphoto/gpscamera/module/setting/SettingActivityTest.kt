/*
 * Checks the language setting end to end: tapping the language row opens SelectLanguageDialog,
 * which must survive an activity recreate, and picking zh-rTW and confirming must switch the
 * locale of both the application and the screen to Traditional Chinese. The dialog's list is laid
 * out by hand so the chosen row has a view holder to click.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.setting

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.SelectLanguageDialog.SelectLanguageDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun pickingTraditionalChineseMakesItTheAppLanguage() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.rl_item_language).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is made again after a rotation.
        controller.recreate()

        val dialog = controller.get().supportFragmentManager.findFragmentByTag("Select Language") as SelectLanguageDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view_select_language)
        // The row is found by the code's index in the dialog's list, so the test does not hang on
        // list order.
        val position = dialog.languages.indexOf("zh-rTW")
        list.scrollToPosition(position)
        // measure(0, 0) is UNSPECIFIED both ways; the layout at 600 by 1200 then creates holders
        // for the rows shown, including the one scrolled to.
        list.measure(0, 0)
        list.layout(0, 0, 600, 1200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.rl_select_language_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Locale.TRADITIONAL_CHINESE, RuntimeEnvironment.getApplication().resources.configuration.locales[0])
        // The screen is made again in the new language and names it.
        val screen = controller.get()
        assertEquals(Locale.TRADITIONAL_CHINESE, screen.resources.configuration.locales[0])
        assertEquals("繁體中文", screen.findViewById<TextView>(R.id.tv_item_right_text_language).text.toString())
        // The app's own code reads zh_tw, lower case with an underscore, unlike the zh-rTW form
        // used to pick it.
        assertEquals("zh_tw", CommonUtils.getSupportedLanguageCode(screen))
    }
}
