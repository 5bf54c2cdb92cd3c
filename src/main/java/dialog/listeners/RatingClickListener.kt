/*
 * Routes taps in the rating dialog: actions 0 and 1 run the primary or secondary listener and then
 * dismiss, 2 only dismisses, and 3 to 6 plus any higher value are taps on stars 1 to 5 that set
 * the rating and redraw it through updateRating.
 */
package dialog.listeners

import android.view.View

import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.RatingBottomSheetDialog

class RatingClickListener(
    @JvmField val dialog: RatingBottomSheetDialog,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Tapping the currently selected star steps the rating down by one
        when (action) {
            0 -> {
                dialog.dialogListener?.invoke()
                dialog.dismiss()
            }
            1 -> {
                dialog.secondaryListener?.invoke()
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                // Tapping star 1 at rating 1 drops the rating to 0.
                dialog.rating = if (dialog.rating == 1) dialog.rating - 1 else 1
                dialog.updateRating(dialog.rating)
            }
            4 -> {
                dialog.rating = if (dialog.rating == 2) dialog.rating - 1 else 2
                dialog.updateRating(dialog.rating)
            }
            5 -> {
                // Example: with rating 3 this gives 2, and with rating 1 or 4 it gives 3.
                dialog.rating = if (dialog.rating == 3) dialog.rating - 1 else 3
                dialog.updateRating(dialog.rating)
            }
            6 -> {
                dialog.rating = if (dialog.rating == 4) dialog.rating - 1 else 4
                dialog.updateRating(dialog.rating)
            }
            else -> {
                // Uses >= 5, so any rating of 5 or more tapped on star 5 also drops by one.
                dialog.rating = if (dialog.rating >= 5) dialog.rating - 1 else 5
                dialog.updateRating(dialog.rating)
            }
        }
    }
}
