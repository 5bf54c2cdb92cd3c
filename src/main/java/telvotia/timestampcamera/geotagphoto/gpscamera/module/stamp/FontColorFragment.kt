/*
 * Shows a grid of stamp font color choices and keeps one check mark visible for the color held by
 * the view model. onViewCreated binds 32 check-mark image views and gives each of 32 cards a click
 * listener built from this fragment and an integer. It then applies the model's current font color
 * and keeps observing it. showSelectedColor is the only place that changes check-mark visibility.
 * It hides every mark before revealing one, so after any call with a nonzero id at most one mark
 * is visible. The view model is fetched lazily from the application object, so it is resolved only
 * on first use.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode

/**
 * The layout is inflated through the Fragment constructor that takes a layout id, so there is no
 * onCreateView override and the view hierarchy already exists when onViewCreated runs.
 */
class FontColorFragment : Fragment(R.layout.fragment_set_font_color) {

    /**
     * These are the check-mark views, one per numbered slot; field N is the mark shown for
     * selection id N in showSelectedColor. They stay null until onViewCreated binds them. Every
     * use goes through a safe call, so showSelectedColor changes nothing visible before binding.
     */
    var imgFontColor1: ImageView? = null
    var imgFontColor2: ImageView? = null
    var imgFontColor3: ImageView? = null
    var imgFontColor4: ImageView? = null
    var imgFontColor5: ImageView? = null
    var imgFontColor6: ImageView? = null
    var imgFontColor7: ImageView? = null
    var imgFontColor8: ImageView? = null
    var imgFontColor9: ImageView? = null
    var imgFontColor10: ImageView? = null
    var imgFontColor11: ImageView? = null
    var imgFontColor12: ImageView? = null
    var imgFontColor13: ImageView? = null
    var imgFontColor14: ImageView? = null
    var imgFontColor15: ImageView? = null
    var imgFontColor16: ImageView? = null
    var imgFontColor17: ImageView? = null
    var imgFontColor18: ImageView? = null
    var imgFontColor19: ImageView? = null
    var imgFontColor20: ImageView? = null
    var imgFontColor21: ImageView? = null
    var imgFontColor22: ImageView? = null
    var imgFontColor23: ImageView? = null
    var imgFontColor24: ImageView? = null
    var imgFontColor25: ImageView? = null
    var imgFontColor26: ImageView? = null
    var imgFontColor27: ImageView? = null
    var imgFontColor28: ImageView? = null
    var imgFontColor29: ImageView? = null
    var imgFontColor30: ImageView? = null
    var imgFontColor31: ImageView? = null
    var imgFontColor32: ImageView? = null

    /**
     * This is resolved on first access rather than at construction because requireActivity throws
     * until the fragment is attached. The instance comes from the provider held by the application
     * class, so its lifetime follows that provider, not this fragment. The first read happens in
     * onViewCreated, after attachment.
     */
    val stampViewMode: StampViewMode by lazy {
        (requireActivity().application as TelvoTiaApp).viewModelProvider.get(
            StampViewMode::class.java
        )
    }

    /** The view model in the call form the click listeners use. */
    @JvmName("stampViewModeOf")
    fun getStampViewMode(): StampViewMode = stampViewMode

    // Hides every check mark, then shows the one of the selected color
    fun showSelectedColor(selectedColorId: Int) {
        // Zero returns before anything is hidden, so the marks keep whatever state they had. For
        // example, a call with 0 after a call with 5 leaves mark 5 showing.
        if (selectedColorId == 0) {
            return
        }
        // Every mark is cleared first so that switching colors never leaves two marks visible.
        // Going from 3 to 12 hides mark 3 here and shows mark 12 in the when below.
        imgFontColor1?.visibility = View.GONE
        imgFontColor2?.visibility = View.GONE
        imgFontColor3?.visibility = View.GONE
        imgFontColor4?.visibility = View.GONE
        imgFontColor5?.visibility = View.GONE
        imgFontColor6?.visibility = View.GONE
        imgFontColor7?.visibility = View.GONE
        imgFontColor8?.visibility = View.GONE
        imgFontColor9?.visibility = View.GONE
        imgFontColor10?.visibility = View.GONE
        imgFontColor11?.visibility = View.GONE
        imgFontColor12?.visibility = View.GONE
        imgFontColor13?.visibility = View.GONE
        imgFontColor14?.visibility = View.GONE
        imgFontColor15?.visibility = View.GONE
        imgFontColor16?.visibility = View.GONE
        imgFontColor17?.visibility = View.GONE
        imgFontColor18?.visibility = View.GONE
        imgFontColor19?.visibility = View.GONE
        imgFontColor20?.visibility = View.GONE
        imgFontColor21?.visibility = View.GONE
        imgFontColor22?.visibility = View.GONE
        imgFontColor23?.visibility = View.GONE
        imgFontColor24?.visibility = View.GONE
        imgFontColor25?.visibility = View.GONE
        imgFontColor26?.visibility = View.GONE
        imgFontColor27?.visibility = View.GONE
        imgFontColor28?.visibility = View.GONE
        imgFontColor29?.visibility = View.GONE
        imgFontColor30?.visibility = View.GONE
        imgFontColor31?.visibility = View.GONE
        imgFontColor32?.visibility = View.GONE
        // Ids 1 through 32 map straight to the field with the same number. The else branch catches
        // negatives and anything above 32, so an id of 40 or -1 shows mark 6 instead of leaving
        // every mark hidden.
        when (selectedColorId) {
            1 ->
                imgFontColor1?.visibility = View.VISIBLE

            2 ->
                imgFontColor2?.visibility = View.VISIBLE

            3 ->
                imgFontColor3?.visibility = View.VISIBLE

            4 ->
                imgFontColor4?.visibility = View.VISIBLE

            5 ->
                imgFontColor5?.visibility = View.VISIBLE

            6 ->
                imgFontColor6?.visibility = View.VISIBLE

            7 ->
                imgFontColor7?.visibility = View.VISIBLE

            8 ->
                imgFontColor8?.visibility = View.VISIBLE

            9 ->
                imgFontColor9?.visibility = View.VISIBLE

            10 ->
                imgFontColor10?.visibility = View.VISIBLE

            11 ->
                imgFontColor11?.visibility = View.VISIBLE

            12 ->
                imgFontColor12?.visibility = View.VISIBLE

            13 ->
                imgFontColor13?.visibility = View.VISIBLE

            14 ->
                imgFontColor14?.visibility = View.VISIBLE

            15 ->
                imgFontColor15?.visibility = View.VISIBLE

            16 ->
                imgFontColor16?.visibility = View.VISIBLE

            17 ->
                imgFontColor17?.visibility = View.VISIBLE

            18 ->
                imgFontColor18?.visibility = View.VISIBLE

            19 ->
                imgFontColor19?.visibility = View.VISIBLE

            20 ->
                imgFontColor20?.visibility = View.VISIBLE

            21 ->
                imgFontColor21?.visibility = View.VISIBLE

            22 ->
                imgFontColor22?.visibility = View.VISIBLE

            23 ->
                imgFontColor23?.visibility = View.VISIBLE

            24 ->
                imgFontColor24?.visibility = View.VISIBLE

            25 ->
                imgFontColor25?.visibility = View.VISIBLE

            26 ->
                imgFontColor26?.visibility = View.VISIBLE

            27 ->
                imgFontColor27?.visibility = View.VISIBLE

            28 ->
                imgFontColor28?.visibility = View.VISIBLE

            29 ->
                imgFontColor29?.visibility = View.VISIBLE

            30 ->
                imgFontColor30?.visibility = View.VISIBLE

            31 ->
                imgFontColor31?.visibility = View.VISIBLE

            32 ->
                imgFontColor32?.visibility = View.VISIBLE

            else -> imgFontColor6?.visibility = View.VISIBLE
        }
    }

    /**
     * The image fields must be bound before the model value is applied at the end of this method,
     * because showSelectedColor reads them. If the findViewById block ran after that call, the
     * immediate update would change nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup expects an ImageView with that id in the inflated layout. A missing id
        // leaves the field null, and the safe calls in showSelectedColor then skip that mark.
        imgFontColor1 = view.findViewById(R.id.img_font_color_1)
        imgFontColor2 = view.findViewById(R.id.img_font_color_2)
        imgFontColor3 = view.findViewById(R.id.img_font_color_3)
        imgFontColor4 = view.findViewById(R.id.img_font_color_4)
        imgFontColor5 = view.findViewById(R.id.img_font_color_5)
        imgFontColor6 = view.findViewById(R.id.img_font_color_6)
        imgFontColor7 = view.findViewById(R.id.img_font_color_7)
        imgFontColor8 = view.findViewById(R.id.img_font_color_8)
        imgFontColor9 = view.findViewById(R.id.img_font_color_9)
        imgFontColor10 = view.findViewById(R.id.img_font_color_10)
        imgFontColor11 = view.findViewById(R.id.img_font_color_11)
        imgFontColor12 = view.findViewById(R.id.img_font_color_12)
        imgFontColor13 = view.findViewById(R.id.img_font_color_13)
        imgFontColor14 = view.findViewById(R.id.img_font_color_14)
        imgFontColor15 = view.findViewById(R.id.img_font_color_15)
        imgFontColor16 = view.findViewById(R.id.img_font_color_16)
        imgFontColor17 = view.findViewById(R.id.img_font_color_17)
        imgFontColor18 = view.findViewById(R.id.img_font_color_18)
        imgFontColor19 = view.findViewById(R.id.img_font_color_19)
        imgFontColor20 = view.findViewById(R.id.img_font_color_20)
        imgFontColor21 = view.findViewById(R.id.img_font_color_21)
        imgFontColor22 = view.findViewById(R.id.img_font_color_22)
        imgFontColor23 = view.findViewById(R.id.img_font_color_23)
        imgFontColor24 = view.findViewById(R.id.img_font_color_24)
        imgFontColor25 = view.findViewById(R.id.img_font_color_25)
        imgFontColor26 = view.findViewById(R.id.img_font_color_26)
        imgFontColor27 = view.findViewById(R.id.img_font_color_27)
        imgFontColor28 = view.findViewById(R.id.img_font_color_28)
        imgFontColor29 = view.findViewById(R.id.img_font_color_29)
        imgFontColor30 = view.findViewById(R.id.img_font_color_30)
        imgFontColor31 = view.findViewById(R.id.img_font_color_31)
        imgFontColor32 = view.findViewById(R.id.img_font_color_32)

        //region Click on color custom
        val cardViewFontColor1 = view.findViewById<CardView>(R.id.card_view_font_color_1)
        // The integer given to each listener does not follow the card number: card 1 passes 0 and
        // card 3 passes 14. Across the 30 FontColorClickListener cards, the values 0 through 29
        // each appear exactly once. Reordering or adding cards must keep each card paired with its
        // own value. If a card id were absent from the layout, setOnClickListener would throw on
        // the null lookup result.
        val onFontColorClickListener = FontColorClickListener(this, 0)
        cardViewFontColor1.setOnClickListener(onFontColorClickListener)

        val cardViewFontColor2 = view.findViewById<CardView>(R.id.card_view_font_color_2)
        // Card 2 passes the same value as its own number. Card 11 is the only other card where
        // number and value agree.
        val onFontColorClickListener1 = FontColorClickListener(this, 2)
        cardViewFontColor2.setOnClickListener(onFontColorClickListener1)

        val cardViewFontColor3 = view.findViewById<CardView>(R.id.card_view_font_color_3)
        val onFontColorClickListener2 = FontColorClickListener(this, 14)
        cardViewFontColor3.setOnClickListener(onFontColorClickListener2)

        val cardViewFontColor4 = view.findViewById<CardView>(R.id.card_view_font_color_4)
        val onFontColorClickListener3 = FontColorClickListener(this, 17)
        cardViewFontColor4.setOnClickListener(onFontColorClickListener3)

        val cardViewFontColor5 = view.findViewById<CardView>(R.id.card_view_font_color_5)
        val onFontColorClickListener4 = FontColorClickListener(this, 18)
        cardViewFontColor5.setOnClickListener(onFontColorClickListener4)

        val cardViewFontColor6 = view.findViewById<CardView>(R.id.card_view_font_color_6)
        val onFontColorClickListener5 = FontColorClickListener(this, 19)
        cardViewFontColor6.setOnClickListener(onFontColorClickListener5)

        val cardViewFontColor7 = view.findViewById<CardView>(R.id.card_view_font_color_7)
        val onFontColorClickListener6 = FontColorClickListener(this, 20)
        cardViewFontColor7.setOnClickListener(onFontColorClickListener6)

        val cardViewFontColor8 = view.findViewById<CardView>(R.id.card_view_font_color_8)
        val onFontColorClickListener7 = FontColorClickListener(this, 21)
        cardViewFontColor8.setOnClickListener(onFontColorClickListener7)

        val cardViewFontColor9 = view.findViewById<CardView>(R.id.card_view_font_color_9)
        val onFontColorClickListener8 = FontColorClickListener(this, 23)
        cardViewFontColor9.setOnClickListener(onFontColorClickListener8)

        val cardViewFontColor10 = view.findViewById<CardView>(R.id.card_view_font_color_10)
        val onFontColorClickListener9 = FontColorClickListener(this, 24)
        cardViewFontColor10.setOnClickListener(onFontColorClickListener9)

        val cardViewFontColor11 = view.findViewById<CardView>(R.id.card_view_font_color_11)
        val onFontColorClickListener10 = FontColorClickListener(this, 11)
        cardViewFontColor11.setOnClickListener(onFontColorClickListener10)

        val cardViewFontColor12 = view.findViewById<CardView>(R.id.card_view_font_color_12)
        val onFontColorClickListener11 = FontColorClickListener(this, 22)
        cardViewFontColor12.setOnClickListener(onFontColorClickListener11)

        val cardViewFontColor13 = view.findViewById<CardView>(R.id.card_view_font_color_13)
        val onFontColorClickListener12 = FontColorClickListener(this, 25)
        cardViewFontColor13.setOnClickListener(onFontColorClickListener12)

        val cardViewFontColor14 = view.findViewById<CardView>(R.id.card_view_font_color_14)
        val onFontColorClickListener13 = FontColorClickListener(this, 26)
        cardViewFontColor14.setOnClickListener(onFontColorClickListener13)

        val cardViewFontColor15 = view.findViewById<CardView>(R.id.card_view_font_color_15)
        val onFontColorClickListener14 = FontColorClickListener(this, 27)
        cardViewFontColor15.setOnClickListener(onFontColorClickListener14)

        val cardViewFontColor16 = view.findViewById<CardView>(R.id.card_view_font_color_16)
        val onFontColorClickListener15 = FontColorClickListener(this, 28)
        cardViewFontColor16.setOnClickListener(onFontColorClickListener15)

        val cardViewFontColor17 = view.findViewById<CardView>(R.id.card_view_font_color_17)
        val onFontColorClickListener16 = FontColorClickListener(this, 29)
        cardViewFontColor17.setOnClickListener(onFontColorClickListener16)

        val cardViewFontColor18 = view.findViewById<CardView>(R.id.card_view_font_color_18)
        // Cards 18 and 19 use FontColorExtraClickListener with 0 and 1. These integers go to a
        // different listener class from the 0 on card 1 and the 1 on card 20, so matching numbers
        // do not by themselves tie those cards together.
        val onFontColorExtraClickListener = FontColorExtraClickListener(this, 0)
        cardViewFontColor18.setOnClickListener(onFontColorExtraClickListener)

        val cardViewFontColor19 = view.findViewById<CardView>(R.id.card_view_font_color_19)
        val onFontColorExtraClickListener1 = FontColorExtraClickListener(this, 1)
        cardViewFontColor19.setOnClickListener(onFontColorExtraClickListener1)

        val cardViewFontColor20 = view.findViewById<CardView>(R.id.card_view_font_color_20)
        // From card 20 onward, the values fill in the low range that the first seventeen cards
        // skipped: 1, 3 through 10, 12, 13, 15 and 16.
        val onFontColorClickListener17 = FontColorClickListener(this, 1)
        cardViewFontColor20.setOnClickListener(onFontColorClickListener17)

        val cardViewFontColor21 = view.findViewById<CardView>(R.id.card_view_font_color_21)
        val onFontColorClickListener18 = FontColorClickListener(this, 3)
        cardViewFontColor21.setOnClickListener(onFontColorClickListener18)

        val cardViewFontColor22 = view.findViewById<CardView>(R.id.card_view_font_color_22)
        val onFontColorClickListener19 = FontColorClickListener(this, 4)
        cardViewFontColor22.setOnClickListener(onFontColorClickListener19)

        val cardViewFontColor23 = view.findViewById<CardView>(R.id.card_view_font_color_23)
        val onFontColorClickListener20 = FontColorClickListener(this, 5)
        cardViewFontColor23.setOnClickListener(onFontColorClickListener20)

        val cardViewFontColor24 = view.findViewById<CardView>(R.id.card_view_font_color_24)
        val onFontColorClickListener21 = FontColorClickListener(this, 6)
        cardViewFontColor24.setOnClickListener(onFontColorClickListener21)

        val cardViewFontColor25 = view.findViewById<CardView>(R.id.card_view_font_color_25)
        val onFontColorClickListener22 = FontColorClickListener(this, 7)
        cardViewFontColor25.setOnClickListener(onFontColorClickListener22)

        val cardViewFontColor26 = view.findViewById<CardView>(R.id.card_view_font_color_26)
        val onFontColorClickListener23 = FontColorClickListener(this, 8)
        cardViewFontColor26.setOnClickListener(onFontColorClickListener23)

        val cardViewFontColor27 = view.findViewById<CardView>(R.id.card_view_font_color_27)
        val onFontColorClickListener24 = FontColorClickListener(this, 9)
        cardViewFontColor27.setOnClickListener(onFontColorClickListener24)

        val cardViewFontColor28 = view.findViewById<CardView>(R.id.card_view_font_color_28)
        val onFontColorClickListener25 = FontColorClickListener(this, 10)
        cardViewFontColor28.setOnClickListener(onFontColorClickListener25)

        val cardViewFontColor29 = view.findViewById<CardView>(R.id.card_view_font_color_29)
        val onFontColorClickListener26 = FontColorClickListener(this, 12)
        cardViewFontColor29.setOnClickListener(onFontColorClickListener26)

        val cardViewFontColor30 = view.findViewById<CardView>(R.id.card_view_font_color_30)
        val onFontColorClickListener27 = FontColorClickListener(this, 13)
        cardViewFontColor30.setOnClickListener(onFontColorClickListener27)

        val cardViewFontColor31 = view.findViewById<CardView>(R.id.card_view_font_color_31)
        val onFontColorClickListener28 = FontColorClickListener(this, 15)
        cardViewFontColor31.setOnClickListener(onFontColorClickListener28)

        val cardViewFontColor32 = view.findViewById<CardView>(R.id.card_view_font_color_32)
        val onFontColorClickListener29 = FontColorClickListener(this, 16)
        cardViewFontColor32.setOnClickListener(onFontColorClickListener29)

        //endregion

        stampViewMode.fontColor.value?.let(::showSelectedColor)
        // The line above applies the current value at once and skips null. This observer then
        // follows later changes while the view lifecycle lasts. It is removed when the view is
        // destroyed, so it never writes to fields left from an old view. LiveData also redelivers
        // the latest value when the view becomes started, so showSelectedColor may run twice with
        // the same id. That is harmless, because it hides all marks before showing one.
        stampViewMode.fontColor.observe(viewLifecycleOwner, Observer {
            // Only positive ids reach showSelectedColor on this path. Zero and negative values are
            // dropped, so the marks keep their previous state, and a negative value arriving here
            // never reaches the mark-6 fallback.
            if (it > 0) {
                showSelectedColor(it)
            }
        })
    }
}
