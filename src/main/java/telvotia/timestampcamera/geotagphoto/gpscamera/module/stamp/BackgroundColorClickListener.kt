/*
 * Turns a tap on one of the background color swatches into stamp state. The listener is built with
 * the swatch's position, and onClick marks the background as changed and publishes a color number
 * to the fragment's stamp view model. The position-to-number table is not the identity, and it is
 * the same table FontColorClickListener uses. BackgroundColorExtraClickListener supplies 18 and
 * 19, so between the two listeners each number from 1 to 32 is posted by exactly one swatch, and 0
 * is never posted. Both values go through LiveData.postValue, so observers see them on the main
 * thread after the click returns.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View

/**
 * Each swatch needs its own instance, because the index is fixed at construction and decides the
 * number posted.
 */
class BackgroundColorClickListener(
    private val fragment: BackgroundColorFragment,

    private val index:Int
) : View.OnClickListener {
    /**
     * Every branch does the same two steps, raising isBackgroundChanged before
     * backgroundColorIndex, and differs only in the number posted. Because postValue is deferred,
     * reading backgroundColorIndex.value right after this call still returns the previous number.
     * If several taps land before the main thread runs, only the last posted number reaches
     * observers. The view argument is not read, so null is accepted.
     */
    override fun onClick(view: View?) {
        when (index) {
            // Position 0 posts 1, but position 1 posts 20. Positions 1, 3 to 10, 12, 13, 15 and 16
            // take 20 to 32 in that order.
            0 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(1)
            }
            1 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(20)
            }
            2 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                // Position 2 posts 2, one of only two positions whose number equals their index.
                fragment.getStampViewModel().backgroundColorIndex.postValue(2)
            }
            3 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(21)
            }
            4 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(22)
            }
            5 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(23)
            }
            6 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(24)
            }
            7 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(25)
            }
            8 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(26)
            }
            9 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(27)
            }
            10 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(28)
            }

            11 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                // Position 11 is the other position that posts its own number.
                fragment.getStampViewModel().backgroundColorIndex.postValue(11)
            }

            12 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(29)
            }
            13 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(30)
            }
            14 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                // Position 14 posts 3, continuing the low run that 0 and 2 started with 1 and 2.
                fragment.getStampViewModel().backgroundColorIndex.postValue(3)
            }
            15 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(31)
            }
            16 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(32)
            }

            17 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                // From position 17 on, the low numbers continue: positions 17 to 21 post 4 to 8.
                fragment.getStampViewModel().backgroundColorIndex.postValue(4)
            }

            18 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(5)
            }
            19 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(6)
            }

            20 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(7)
            }

            21 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(8)
            }

            22 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                // Position 22 posts 12 ahead of 9 and 10 at positions 23 and 24. Reordering these
                // branches changes which swatch gets which number.
                fragment.getStampViewModel().backgroundColorIndex.postValue(12)
            }
            23 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(9)
            }
            24 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(10)
            }
            25 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                // Positions 25 to 28 post 13 to 16 in order.
                fragment.getStampViewModel().backgroundColorIndex.postValue(13)
            }
            26 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(14)
            }
            27 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(15)
            }
            28 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(16)
            }
            else -> {
                // Any index not matched above falls here and posts 17. That includes 29 and beyond
                // and any negative index, so every swatch past position 28 would get the same
                // number.
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(17)
            }
        }
    }
}
