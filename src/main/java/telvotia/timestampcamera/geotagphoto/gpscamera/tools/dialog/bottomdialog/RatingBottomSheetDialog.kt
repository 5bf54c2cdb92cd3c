/*
 * Shows a five-star rating prompt as a bottom sheet whose controls report taps to
 * RatingClickListener or RateClickListener instances. onCreateDialog sets up the sheet window, and
 * onCreateView inflates the layout, binds the lateinit views and wires each control to its
 * listener. updateRating then redraws the stars, buttons, emote image and text for a given star
 * count. updateRating touches every lateinit view, so it can only run after onCreateView has
 * assigned them; the delayed call checks isAdded before calling it.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import callback.ActionCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.listeners.BottomSheetExpandListener
import dialog.listeners.RateClickListener
import dialog.listeners.RatingClickListener
import telvotia.timestampcamera.geotagphoto.gpscamera.R

class RatingBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var imgStartOne: ImageView
    lateinit var imgStartTwo: ImageView
    lateinit var imgStartThree: ImageView
    lateinit var imgStartFour: ImageView
    lateinit var imgStartFive: ImageView
    lateinit var imgEmoteShort: ImageView
    lateinit var imgEmoteLong: ImageView
    lateinit var tvContent: TextView
    lateinit var rlRate: RelativeLayout
    lateinit var rlFeedback: RelativeLayout
    lateinit var rlRateOnGooglePlay: RelativeLayout
    /**
     * Read by the delayed five-star switch in onCreateView; that switch only happens while this is
     * still 0, and nothing shown here changes it.
     */
    var rating = 0
    var dialogListener: ActionCallback? = null
    var secondaryListener: ActionCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The show listener gets the dialog itself plus the integer 3.
        bottomSheetDialog.setOnShowListener(BottomSheetExpandListener(bottomSheetDialog, 3))
        // The window background is cleared to transparent, and the resize soft-input mode shrinks
        // the window instead of letting an open keyboard cover the sheet.
        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val v = inflater.inflate(R.layout.bottom_dialog_layout_rating, container, false)
        rlRate = v.findViewById(R.id.rl_rating_btn_rate)
        // The rate button's listener is built without a reference to this fragment, unlike every
        // other control.
        rlRate.setOnClickListener(RateClickListener())
        rlFeedback = v.findViewById(R.id.rl_rating_btn_feedback)
        // Feedback, Google Play and close share RatingClickListener with codes 0, 1 and 2, and the
        // stars get 3 through 7 in order, so each control is told apart by its code alone.
        rlFeedback.setOnClickListener(RatingClickListener(this, 0))
        rlRateOnGooglePlay = v.findViewById(R.id.rl_rating_btn_rate_on_google_play)
        rlRateOnGooglePlay.setOnClickListener(RatingClickListener(this, 1))
        v.findViewById<RelativeLayout>(R.id.rl_rating_close)
            .setOnClickListener(RatingClickListener(this, 2))
        tvContent = v.findViewById(R.id.img_rating_content)
        imgEmoteShort = v.findViewById(R.id.img_rating_emote_short)
        imgEmoteLong = v.findViewById(R.id.img_rating_emote_long)
        imgStartOne = v.findViewById(R.id.img_rating_start_one)
        imgStartOne.setOnClickListener(RatingClickListener(this, 3))
        imgStartTwo = v.findViewById(R.id.img_rating_start_two)
        imgStartTwo.setOnClickListener(RatingClickListener(this, 4))
        imgStartThree = v.findViewById(R.id.img_rating_start_three)
        imgStartThree.setOnClickListener(RatingClickListener(this, 5))
        imgStartFour = v.findViewById(R.id.img_rating_start_four)
        imgStartFour.setOnClickListener(RatingClickListener(this, 6))
        imgStartFive = v.findViewById(R.id.img_rating_start_five)
        imgStartFive.setOnClickListener(RatingClickListener(this, 7))
        // Half a second after the view is created the sheet switches to five stars, so it first
        // appears in the unrated layout and then changes, unless a star was picked or it was closed.
        imgStartFive.postDelayed({ if (rating == 0 && isAdded) updateRating(5) }, 500)
        return v
    }

    /**
     * A star is drawn full when position is greater than its index minus one, so position 3 fills
     * stars one to three and empties four and five; a negative position draws like 0.
     */
    fun updateRating(position: Int) {
        if (position > 0) {
            imgStartOne.setImageResource(R.mipmap.ic_start_full)
            // Once any star is lit the plain rate button is hidden, and it comes back only for
            // position 0 or below.
            rlRate.visibility = View.GONE
        } else {
            imgStartOne.setImageResource(R.mipmap.ic_start_empty)
            rlRate.visibility = View.VISIBLE
        }
        if (position > 1) {
            imgStartTwo.setImageResource(R.mipmap.ic_start_full)
        } else {
            imgStartTwo.setImageResource(R.mipmap.ic_start_empty)
        }
        if (position > 2) {
            imgStartThree.setImageResource(R.mipmap.ic_start_full)
        } else {
            imgStartThree.setImageResource(R.mipmap.ic_start_empty)
        }
        if (position > 3) {
            imgStartFour.setImageResource(R.mipmap.ic_start_full)
        } else {
            imgStartFour.setImageResource(R.mipmap.ic_start_empty)
        }
        if (position > 4) {
            imgStartFive.setImageResource(R.mipmap.ic_start_full)
        } else {
            imgStartFive.setImageResource(R.mipmap.ic_start_empty)
        }
        // Feedback is offered only for one to four stars, so position 3 shows it and 0 or 5 hides
        // it.
        if (position in 1..4) {
            rlFeedback.visibility = View.VISIBLE
        } else {
            rlFeedback.visibility = View.GONE
        }
        // Five or more stars swaps the short emote for the long one and shows the Google Play
        // button, so above 5 the layout looks the same as 5.
        if (position >= 5) {
            rlRateOnGooglePlay.visibility = View.VISIBLE
            imgEmoteLong.visibility = View.VISIBLE
            imgEmoteShort.visibility = View.GONE
        } else {
            rlRateOnGooglePlay.visibility = View.GONE
            imgEmoteShort.visibility = View.VISIBLE
            imgEmoteLong.visibility = View.GONE
        }
        // Only positions 0 to 5 change the emote and text; any other value keeps whatever the
        // previous call left.
        when (position) {
            1 -> {
                imgEmoteShort.setImageResource(R.mipmap.ic_rating_1)
                tvContent.text = getString(R.string.comment_content_star_1)
            }
            2 -> {
                imgEmoteShort.setImageResource(R.mipmap.ic_rating_2)
                tvContent.text = getString(R.string.comment_content_star_2)
            }
            3 -> {
                imgEmoteShort.setImageResource(R.mipmap.ic_rating_3)
                tvContent.text = getString(R.string.comment_content_star_3)
            }
            4 -> {
                imgEmoteShort.setImageResource(R.mipmap.ic_rating_4)
                tvContent.text = getString(R.string.comment_content_star_4)
            }
            0 -> {
                imgEmoteShort.setImageResource(R.mipmap.ic_rating_0)
                tvContent.text = getString(R.string.comment_content_not_have_star)
            }
            // The short emote is hidden at five stars, so only the text changes here.
            5 -> tvContent.text = getString(R.string.comment_content_star_5)
        }
    }
}
