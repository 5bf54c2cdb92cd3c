/*
 * Seeds a test MediaStore with photos at chosen times, then opens GalleryActivity under
 * Robolectric. It checks how photos group into day sections and that select-and-delete removes one
 * from both the list and the store. It also checks that the flat tile order matches the
 * newest-first order the preview uses.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    /**
     * Local time at 10:00 on the given day of the code's fixed year; month takes Calendar's
     * zero-based constants.
     */
    private fun day(month: Int, dayOfMonth: Int) =
        Calendar.getInstance().apply { set(2026, month, dayOfMonth, 10, 0, 0) }.timeInMillis

    /**
     * Returns the saved row's Uri, which the delete test queries afterwards.
     */
    private fun savePhoto(name: String, takenMs: Long) =
        TestMediaStore.save(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", takenMs)

    private fun openGallery(): Pair<GalleryActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        // Drains work queued on the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_gallery)
        // RecyclerView creates no child views until it is measured and laid out; without this,
        // childCount would stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    @Test
    fun photosSavedOnTwoDaysListUnderTwoDayHeaders() {
        TestMediaStore.install()
        val first = day(Calendar.MARCH, 2)
        val second = day(Calendar.MARCH, 5)
        savePhoto("a.jpg", first)
        savePhoto("b.jpg", second)
        val (_, list) = openGallery()

        val label = SimpleDateFormat("MM.dd", Locale.getDefault())
        val headers = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_photo_info_title).text.toString() }
        // Newest day first: the later date's header comes before the earlier one.
        assertEquals(listOf(label.format(second), label.format(first)), headers)
        val tiles = (0 until list.childCount).map { list.getChildAt(it).findViewById<GridLayout>(R.id.grid_item_photo_info_photos).childCount }
        // One photo per day gives one tile in each day's grid.
        assertEquals(listOf(1, 1), tiles)
    }

    @Test
    fun deletingASelectedPhotoLeavesTheOther() {
        TestMediaStore.install()
        savePhoto("keep.jpg", day(Calendar.MARCH, 2))
        val gone = savePhoto("gone.jpg", day(Calendar.MARCH, 2) + 60_000)
        val (activity, list) = openGallery()

        activity.findViewById<View>(R.id.rl_btn_select).performClick()
        // The newest photo is the first tile of the day.
        (list.getChildAt(0).findViewById<GridLayout>(R.id.grid_item_photo_info_photos).getChildAt(0) as ViewGroup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting a tile shows the bottom tools, which hold delete.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_bottom_tools).visibility)
        activity.findViewById<View>(R.id.rl_bottom_tools_del).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("/storage/emulated/0/DCIM/GPSMap_Camera/keep.jpg"), activity.dayList.flatMap { d -> d.mediaInfoList.map { it.mediaPath } })
        // The deleted photo's row is gone from the store itself, not only from dayList.
        resolver.query(gone, null, null, null, null)!!.use { assertEquals(0, it.count) }
    }

    @Test
    fun tilesKeepThePreviewsOrderWhenADayRecursAYearLater() {
        TestMediaStore.install()
        // 365 days before new.jpg, so it falls on the same month and day a year earlier and shares
        // its MM.dd label.
        savePhoto("old.jpg", day(Calendar.MARCH, 5) - 365L * 24 * 3600 * 1000)
        savePhoto("mid.jpg", day(Calendar.JANUARY, 10))
        savePhoto("new.jpg", day(Calendar.MARCH, 5))
        // If days were grouped by the MM.dd label alone, old.jpg would join new.jpg's section and
        // the flat order would read new, old, mid.
        val (activity, _) = openGallery()
        // The tapped tile's flat index opens the preview, which lists the media newest first.
        assertEquals(listOf("new.jpg", "mid.jpg", "old.jpg"),
            activity.dayList.flatMap { d -> d.mediaInfoList.map { it.mediaPath?.substringAfterLast('/') } })
    }
}
