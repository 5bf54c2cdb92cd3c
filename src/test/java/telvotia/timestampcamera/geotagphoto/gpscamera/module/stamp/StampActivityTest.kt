/*
 * Exercises the stamp settings screen: choices made on its pager pages and sub-screens (font
 * colour, background opacity, date format, notes, postal code) must be written to the
 * gps_map_camera_settings preferences, reach the view model and show on the stamp. Each test gets
 * a fresh StampActivity from the property initializer, since JUnit makes a new instance per test.
 * Helpers idle the main looper after each action and lay the window out at 1080 by 2340, because
 * fragment views and RecyclerView rows are measured and bound only in a layout pass.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.maps.MapsReflection
import app.util.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.ContentInputBottomSheetDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StampActivityTest {

    private val activity: StampActivity = Robolectric.buildActivity(StampActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun prefs() = activity.getSharedPreferences("gps_map_camera_settings", Context.MODE_PRIVATE)

    /** Lays the screen out at a phone's size, as a frame would. */
    private fun layout() {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 2340)
        idle()
    }

    /**
     * Switches without smooth scrolling, then idles and lays out so the new page's fragment view
     * exists and is measured.
     */
    private fun showPage(page: Int) {
        activity.mViewPager.setCurrentItem(page, false)
        idle()
        layout()
    }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, so the layout comes
     * first; the !! fails the test if the row is still off screen.
     */
    private fun rowOf(list: RecyclerView, position: Int): View {
        layout()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun fontColourOpacityAndDateFormatPickedOnTheScreenAreSavedAndReachStampViewMode() {
        showPage(1)
        val style = activity.mFragmentList[1].requireView()
        click(style, R.id.rl_stamp_view_item_font)
        layout()
        // single() fails unless exactly one FontColorFragment is attached, so the tap must have
        // added one.
        val font = activity.supportFragmentManager.fragments.filterIsInstance<FontColorFragment>().single().requireView()
        click(font, R.id.card_view_font_color_25)
        assertEquals(25, prefs().getInt("sp_key_stamp_info_font_color_type", 0))
        assertEquals(25, activity.viewModel.fontColorIndex.value)
        assertEquals(MapsReflection.colorForIndex(25), activity.tvStampLine1!!.currentTextColor)

        click(style, R.id.rl_stamp_view_item_background)
        layout()
        val background = activity.supportFragmentManager.fragments.filterIsInstance<BackgroundColorFragment>().single().requireView()
        // Setting progress from code calls the bar's listener with fromUser false, so the screen
        // must save, keep and show 30% without a user drag.
        background.findViewById<SeekBar>(R.id.seekbar_percentage).progress = 30
        idle()
        assertEquals(30, prefs().getInt("sp_key_stamp_info_background_color_transparence", 0))
        assertEquals(30, activity.viewModel.backgroundAlpha.value)
        assertEquals("30%", background.findViewById<TextView>(R.id.tv_background_color_percentage).text.toString())

        showPage(0)
        click(activity.mFragmentList[0].requireView(), R.id.rl_stamp_view_item_date)
        assertEquals(View.VISIBLE, activity.mClStampSetContentDate.visibility)
        val dates = activity.findViewById<RecyclerView>(R.id.rv_stamp_set_date_format)
        // The row at position 2 holds format type 3: the stored value is one more than the row
        // index, as the three checks below expect.
        rowOf(dates, 2).findViewById<View>(R.id.ll_item_date_format).performClick()
        idle()
        assertEquals(3, prefs().getInt("sp_key_stamp_info_all_date_format_type", 0))
        assertEquals(3, activity.viewModel.dateFormatLiveData.value)
        assertEquals(3, activity.dateFormatAdapter!!.selectedValue)
        // The expected text comes from formatDate(Date(), 3, 1, false, false, language); only the
        // first 10 characters are compared, leaving out any later part that may change between the
        // two reads of the clock.
        val expected = CommonUtils.formatDate(Date(), 3, 1, false, false, CommonUtils.getAppLanguageCode(activity))
        assertEquals(expected.substring(0, 10), activity.tvStampLine1!!.text.toString().substring(0, 10))
    }

    @Test
    fun aNoteAddedInTheDialogShowsOnTheStampAndInTheList() {
        showPage(0)
        click(activity.mFragmentList[0].requireView(), R.id.rl_stamp_view_item_note)
        assertEquals(View.VISIBLE, activity.mClStampSetContentNote.visibility)
        // The add button opens ContentInputBottomSheetDialog under the tag
        // CustomBottomSheetDialog; click() idles after OK, so the note reaches the stamp and the
        // list.
        click(activity.mClStampSetContentNote, R.id.rl_stamp_set_note_add)
        val dialog = activity.supportFragmentManager.findFragmentByTag("CustomBottomSheetDialog") as ContentInputBottomSheetDialog
        val sheet = dialog.requireView()
        sheet.findViewById<EditText>(R.id.et_set_note_content).setText("Site visit")
        click(sheet, R.id.rl_set_note_content_btn_ok)

        // The stamp text and the view model's string may hold text ahead of the note, so only the
        // ending is checked; in the view model the note follows a comma.
        assertTrue(activity.mTvStampNote!!.text.toString().endsWith("Site visit"))
        assertEquals(View.VISIBLE, activity.mTvStampNote!!.visibility)
        val notes = activity.findViewById<RecyclerView>(R.id.rv_stamp_set_note)
        assertEquals(1, notes.adapter!!.itemCount)
        assertEquals("Site visit", rowOf(notes, 0).findViewById<TextView>(R.id.tv_item_stamp_note).text.toString())
        assertTrue(activity.viewModel.noteSelected.value!!.endsWith(",Site visit"))
    }

    @Test
    fun thePagerTakesTheHeightOfThePageShown() {
        showPage(0)
        val pager = activity.mViewPager
        // showPage's layout sets measuredHeight; the pager's params must follow the page shown,
        // and the two heights must differ or the check proves nothing.
        val contentHeight = activity.mFragmentList[0].requireView().measuredHeight
        assertEquals(contentHeight, pager.layoutParams.height)
        showPage(1)
        val styleHeight = activity.mFragmentList[1].requireView().measuredHeight
        assertEquals(styleHeight, pager.layoutParams.height)
        assertNotEquals(contentHeight, styleHeight)
    }

    @Test
    fun thePostalCodeToggleIsSavedUnderItsOwnKey() {
        // Read with a default of true, a stored false proves the click wrote this key, and the
        // country key still reading true shows the click left it alone.
        click(activity.window.decorView, R.id.rl_address_set_item_post_code)
        assertEquals(false, prefs().getBoolean("sp_key_location_show_postal_code", true))
        assertEquals(true, prefs().getBoolean("sp_key_location_show_country", true))
    }
}
