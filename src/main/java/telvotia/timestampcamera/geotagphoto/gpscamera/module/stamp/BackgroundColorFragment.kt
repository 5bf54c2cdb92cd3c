/*
 * Drives a screen of 32 tappable color cards, each with a selection mark, plus a seek bar and
 * percentage label, all bound to the StampViewMode instance held by the application's view model
 * provider. onViewCreated looks up the marks, gives each card a click listener that carries this
 * fragment and a number, and gives the seek bar a listener that also holds this fragment. It then
 * copies backgroundAlpha into the seek bar and label, shows the mark for backgroundColorIndex, and
 * keeps observing that index. The listeners reach back into the fragment through getStampViewModel
 * and mTvBCPercentage. selectColor depends on onViewCreated having filled the mark fields; before
 * that every mark is null and the safe calls do nothing.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode

/**
 * The layout id passed to the Fragment constructor is inflated by the default onCreateView, so
 * onViewCreated receives that layout as its view.
 */
class BackgroundColorFragment : Fragment(R.layout.fragment_set_background_color) {

    /**
     * The marks for indexes 1 to 32, which selectColor switches on and off. They are null until
     * onViewCreated runs, and a mark stays null if its id is missing from the layout. The ?. calls
     * then skip that mark instead of throwing.
     */
    var mImgSelectedColor1: ImageView? = null
    var mImgSelectedColor2: ImageView? = null
    var mImgSelectedColor3: ImageView? = null
    var mImgSelectedColor4: ImageView? = null

    var mImgSelectedColor5: ImageView? = null
    var mImgSelectedColor6: ImageView? = null
    var mImgSelectedColor7: ImageView? = null
    var mImgSelectedColor8: ImageView? = null

    var mImgSelectedColor9: ImageView? = null
    var mImgSelectedColor10: ImageView? = null
    var mImgSelectedColor11: ImageView? = null
    var mImgSelectedColor12: ImageView? = null

    var mImgSelectedColor13: ImageView? = null
    var mImgSelectedColor14: ImageView? = null
    var mImgSelectedColor15: ImageView? = null
    var mImgSelectedColor16: ImageView? = null

    var mImgSelectedColor17: ImageView? = null
    var mImgSelectedColor18: ImageView? = null
    var mImgSelectedColor19: ImageView? = null
    var mImgSelectedColor20: ImageView? = null

    var mImgSelectedColor21: ImageView? = null
    var mImgSelectedColor22: ImageView? = null
    var mImgSelectedColor23: ImageView? = null
    var mImgSelectedColor24: ImageView? = null

    var mImgSelectedColor25: ImageView? = null
    var mImgSelectedColor26: ImageView? = null

    var mImgSelectedColor27: ImageView? = null
    var mImgSelectedColor28: ImageView? = null
    var mImgSelectedColor29: ImageView? = null
    var mImgSelectedColor30: ImageView? = null
    var mImgSelectedColor31: ImageView? = null
    var mImgSelectedColor32: ImageView? = null

    /**
     * The label that shows the alpha as text such as "60%". It is filled in onViewCreated.
     */
    var percentageText: TextView? = null
    /**
     * The bar that onViewCreated seeds from backgroundAlpha and hands to
     * BackgroundColorSeekBarListener.
     */
    var percentageSeekBar: SeekBar? = null

    /**
     * Resolved on first use, which here is in onViewCreated, when the activity is attached and
     * requireActivity cannot throw. The cast throws ClassCastException if the application is not a
     * TelvoTiaApp. The model comes from the application's provider, not the fragment, so it is
     * shared with other screens that use the same provider.
     */
    val stampSharedViewModel by lazy {
        val appContext: Application = requireActivity().application
        (appContext as TelvoTiaApp).getViewModelProvider().get(StampViewMode::class.java)
    }

    /** The names the click and seek bar listeners use for the view model and the percentage label. */
    fun getStampViewModel(): StampViewMode = stampSharedViewModel
    /**
     * The !! throws NullPointerException if this is read before onViewCreated has assigned
     * percentageText, or if the layout has no tv_background_color_percentage.
     */
    val mTvBCPercentage: TextView
        get() = percentageText!!

    // 0 leaves the marks untouched; otherwise hide all and show the selected one.
    fun selectColor(selectedColor: Int) {
        if (selectedColor == 0)
            return
        // Clearing every mark first leaves at most one visible. For example, going from 5 to 12
        // hides mark 5, then the when below shows mark 12.
        mImgSelectedColor1?.visibility = View.GONE
        mImgSelectedColor2?.visibility = View.GONE
        mImgSelectedColor3?.visibility = View.GONE
        mImgSelectedColor4?.visibility = View.GONE

        mImgSelectedColor5?.visibility = View.GONE
        mImgSelectedColor6?.visibility = View.GONE
        mImgSelectedColor7?.visibility = View.GONE
        mImgSelectedColor8?.visibility = View.GONE

        mImgSelectedColor9?.visibility = View.GONE
        mImgSelectedColor10?.visibility = View.GONE
        mImgSelectedColor11?.visibility = View.GONE
        mImgSelectedColor12?.visibility = View.GONE

        mImgSelectedColor13?.visibility = View.GONE
        mImgSelectedColor14?.visibility = View.GONE
        mImgSelectedColor15?.visibility = View.GONE
        mImgSelectedColor16?.visibility = View.GONE

        mImgSelectedColor17?.visibility = View.GONE
        mImgSelectedColor18?.visibility = View.GONE
        mImgSelectedColor19?.visibility = View.GONE
        mImgSelectedColor20?.visibility = View.GONE

        mImgSelectedColor21?.visibility = View.GONE
        mImgSelectedColor22?.visibility = View.GONE
        mImgSelectedColor23?.visibility = View.GONE
        mImgSelectedColor24?.visibility = View.GONE

        mImgSelectedColor25?.visibility = View.GONE
        mImgSelectedColor26?.visibility = View.GONE

        mImgSelectedColor27?.visibility = View.GONE
        mImgSelectedColor28?.visibility = View.GONE
        mImgSelectedColor29?.visibility = View.GONE
        mImgSelectedColor30?.visibility = View.GONE
        mImgSelectedColor31?.visibility = View.GONE
        mImgSelectedColor32?.visibility = View.GONE

        // Any non-zero value outside 1 to 32 falls to the else branch. For example, 40 or -1 hides
        // all marks and then shows mark 6.
        when (selectedColor) {
            1 -> mImgSelectedColor1?.visibility = View.VISIBLE
            2 -> mImgSelectedColor2?.visibility = View.VISIBLE
            3 -> mImgSelectedColor3?.visibility = View.VISIBLE
            4 -> mImgSelectedColor4?.visibility = View.VISIBLE

            5 -> mImgSelectedColor5?.visibility = View.VISIBLE
            6 -> mImgSelectedColor6?.visibility = View.VISIBLE
            7 -> mImgSelectedColor7?.visibility = View.VISIBLE
            8 -> mImgSelectedColor8?.visibility = View.VISIBLE

            9 -> mImgSelectedColor9?.visibility = View.VISIBLE
            10 -> mImgSelectedColor10?.visibility = View.VISIBLE
            11 -> mImgSelectedColor11?.visibility = View.VISIBLE
            12 -> mImgSelectedColor12?.visibility = View.VISIBLE

            13 -> mImgSelectedColor13?.visibility = View.VISIBLE
            14 -> mImgSelectedColor14?.visibility = View.VISIBLE
            15 -> mImgSelectedColor15?.visibility = View.VISIBLE
            16 -> mImgSelectedColor16?.visibility = View.VISIBLE

            17 -> mImgSelectedColor17?.visibility = View.VISIBLE
            18 -> mImgSelectedColor18?.visibility = View.VISIBLE
            19 -> mImgSelectedColor19?.visibility = View.VISIBLE
            20 -> mImgSelectedColor20?.visibility = View.VISIBLE

            21 -> mImgSelectedColor21?.visibility = View.VISIBLE
            22 -> mImgSelectedColor22?.visibility = View.VISIBLE
            23 -> mImgSelectedColor23?.visibility = View.VISIBLE
            24 -> mImgSelectedColor24?.visibility = View.VISIBLE

            25 -> mImgSelectedColor25?.visibility = View.VISIBLE
            26 -> mImgSelectedColor26?.visibility = View.VISIBLE

            27 -> mImgSelectedColor27?.visibility = View.VISIBLE
            28 -> mImgSelectedColor28?.visibility = View.VISIBLE
            29 -> mImgSelectedColor29?.visibility = View.VISIBLE
            30 -> mImgSelectedColor30?.visibility = View.VISIBLE
            31 -> mImgSelectedColor31?.visibility = View.VISIBLE
            32 -> mImgSelectedColor32?.visibility = View.VISIBLE

            else -> mImgSelectedColor6?.visibility = View.VISIBLE
        }
    }

    /**
     * This runs each time a new view is created, so the mark fields and all listeners are rebound
     * to the current view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The mark ids are numbered to match selectColor's indexes. Mark n is the nth field, and
        // selectColor(n) makes it visible.
        mImgSelectedColor1 = view.findViewById(R.id.img_background_color_1)
        mImgSelectedColor2 = view.findViewById(R.id.img_background_color_2)
        mImgSelectedColor3 = view.findViewById(R.id.img_background_color_3)
        mImgSelectedColor4 = view.findViewById(R.id.img_background_color_4)

        mImgSelectedColor5 = view.findViewById(R.id.img_background_color_5)
        mImgSelectedColor6 = view.findViewById(R.id.img_background_color_6)
        mImgSelectedColor7 = view.findViewById(R.id.img_background_color_7)
        mImgSelectedColor8 = view.findViewById(R.id.img_background_color_8)

        mImgSelectedColor9 = view.findViewById(R.id.img_background_color_9)
        mImgSelectedColor10 = view.findViewById(R.id.img_background_color_10)
        mImgSelectedColor11 = view.findViewById(R.id.img_background_color_11)
        mImgSelectedColor12 = view.findViewById(R.id.img_background_color_12)

        mImgSelectedColor13 = view.findViewById(R.id.img_background_color_13)
        mImgSelectedColor14 = view.findViewById(R.id.img_background_color_14)
        mImgSelectedColor15 = view.findViewById(R.id.img_background_color_15)
        mImgSelectedColor16 = view.findViewById(R.id.img_background_color_16)

        mImgSelectedColor17 = view.findViewById(R.id.img_background_color_17)
        mImgSelectedColor18 = view.findViewById(R.id.img_background_color_18)
        mImgSelectedColor19 = view.findViewById(R.id.img_background_color_19)
        mImgSelectedColor20 = view.findViewById(R.id.img_background_color_20)

        mImgSelectedColor21 = view.findViewById(R.id.img_background_color_21)
        mImgSelectedColor22 = view.findViewById(R.id.img_background_color_22)
        mImgSelectedColor23 = view.findViewById(R.id.img_background_color_23)
        mImgSelectedColor24 = view.findViewById(R.id.img_background_color_24)

        mImgSelectedColor25 = view.findViewById(R.id.img_background_color_25)
        mImgSelectedColor26 = view.findViewById(R.id.img_background_color_26)

        mImgSelectedColor27 = view.findViewById(R.id.img_background_color_27)
        mImgSelectedColor28 = view.findViewById(R.id.img_background_color_28)
        mImgSelectedColor29 = view.findViewById(R.id.img_background_color_29)
        mImgSelectedColor30 = view.findViewById(R.id.img_background_color_30)
        mImgSelectedColor31 = view.findViewById(R.id.img_background_color_31)
        mImgSelectedColor32 = view.findViewById(R.id.img_background_color_32)

        // The number given to each BackgroundColorClickListener does not follow card order: card 1
        // gets 0, card 2 gets 2 and card 3 gets 14. Across the 30 cards that use this listener,
        // each number from 0 to 29 appears exactly once, so editing one number means checking the
        // others for duplicates.
        view.findViewById<CardView>(R.id.card_view_background_color_1).setOnClickListener(
            BackgroundColorClickListener(
                this, 0
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_2).setOnClickListener(
            BackgroundColorClickListener(
                this, 2
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_3).setOnClickListener(
            BackgroundColorClickListener(
                this, 14
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_4).setOnClickListener(
            BackgroundColorClickListener(
                this, 17
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_5).setOnClickListener(
            BackgroundColorClickListener(
                this, 18
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_6).setOnClickListener(
            BackgroundColorClickListener(
                this, 19
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_7).setOnClickListener(
            BackgroundColorClickListener(
                this, 20
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_8).setOnClickListener(
            BackgroundColorClickListener(
                this, 21
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_9).setOnClickListener(
            BackgroundColorClickListener(
                this, 23
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_10).setOnClickListener(
            BackgroundColorClickListener(
                this, 24
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_11).setOnClickListener(
            BackgroundColorClickListener(
                this, 11
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_12).setOnClickListener(
            BackgroundColorClickListener(
                this, 22
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_13).setOnClickListener(
            BackgroundColorClickListener(
                this, 25
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_14).setOnClickListener(
            BackgroundColorClickListener(
                this, 26
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_15).setOnClickListener(
            BackgroundColorClickListener(
                this, 27
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_16).setOnClickListener(
            BackgroundColorClickListener(
                this, 28
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_17).setOnClickListener(
            BackgroundColorClickListener(
                this, 29
            )
        )
        // Cards 18 and 19 use BackgroundColorExtraClickListener instead, with their own numbers 0
        // and 1. Those numbers are separate from the 0 to 29 range used by the other cards.
        view.findViewById<CardView>(R.id.card_view_background_color_18)
            .setOnClickListener(BackgroundColorExtraClickListener(this, 0))
        view.findViewById<CardView>(R.id.card_view_background_color_19)
            .setOnClickListener(BackgroundColorExtraClickListener(this, 1))
        // From card 20 onward the numbers fill in the gaps left above. Card 20 gets 1, cards 21 to
        // 28 get 3 to 10, card 29 gets 12, card 30 gets 13, card 31 gets 15 and card 32 gets 16.
        view.findViewById<CardView>(R.id.card_view_background_color_20).setOnClickListener(
            BackgroundColorClickListener(
                this, 1
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_21).setOnClickListener(
            BackgroundColorClickListener(
                this, 3
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_22).setOnClickListener(
            BackgroundColorClickListener(
                this, 4
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_23).setOnClickListener(
            BackgroundColorClickListener(
                this, 5
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_24).setOnClickListener(
            BackgroundColorClickListener(
                this, 6
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_25).setOnClickListener(
            BackgroundColorClickListener(
                this, 7
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_26).setOnClickListener(
            BackgroundColorClickListener(
                this, 8
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_27).setOnClickListener(
            BackgroundColorClickListener(
                this, 9
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_28).setOnClickListener(
            BackgroundColorClickListener(
                this, 10
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_29).setOnClickListener(
            BackgroundColorClickListener(
                this, 12
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_30).setOnClickListener(
            BackgroundColorClickListener(
                this, 13
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_31).setOnClickListener(
            BackgroundColorClickListener(
                this, 15
            )
        )
        view.findViewById<CardView>(R.id.card_view_background_color_32).setOnClickListener(
            BackgroundColorClickListener(
                this, 16
            )
        )

        // The listener is attached before the bar is seeded, so the setProgress call below can
        // reach it. Setting progress in code calls onProgressChanged with fromUser false whenever
        // the value actually changes.
        percentageSeekBar = view.findViewById(R.id.seekbar_percentage)
        percentageSeekBar?.setOnSeekBarChangeListener(
            BackgroundColorSeekBarListener(this)
        )
        // The label is assigned before the progress is set. If the listener reads mTvBCPercentage
        // during that callback, the !! in that getter then finds a view instead of null.
        percentageText = view.findViewById(R.id.tv_background_color_percentage)
        // A null alpha leaves the bar and label at their layout defaults. Otherwise the same
        // number goes to both: for example, 60 sets progress 60 and the text "60%". setProgress
        // clamps the bar to its range, but the label shows the raw value. This is also the first
        // read of stampSharedViewModel, so the lazy lookup runs here.
        stampSharedViewModel.backgroundAlpha.value?.let {
            percentageSeekBar?.progress = it
            percentageText?.text = "$it%"
        }
        // The current index is applied right away, with no check on its sign. A stored negative
        // value therefore still reaches selectColor's else branch and shows mark 6.
        stampSharedViewModel.backgroundColorIndex.value?.let { selectColor(it) }
        // LiveData also delivers the current value once the view lifecycle starts, so the same
        // index can be applied twice, which leaves the same single mark shown. Only positive
        // updates are forwarded, so later updates of 0 or below leave the marks as they are. Tying
        // the observer to viewLifecycleOwner drops it when this view is destroyed.
        stampSharedViewModel.backgroundColorIndex.observe(this.viewLifecycleOwner) {
            if (it > 0) selectColor(it)
        }
    }
}
