/*
 * Maps a tap on a font color swatch to a number posted to the view model's fontColorIndex. It uses
 * the same position-to-number table as BackgroundColorClickListener but, unlike that listener,
 * sets no changed flag. FontColorExtraClickListener supplies 18 and 19, so each number from 1 to
 * 32 comes from exactly one font swatch.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View

class FontColorClickListener(

    private val fragment: FontColorFragment,

    private val index:Int
) : View.OnClickListener {
    /**
     * The posted value reaches observers later on the main thread, so rapid taps made before then
     * collapse to the last one.
     */
    override fun onClick(view: View?) {
        when (index) {
            // Position 0 posts 1, while positions 1, 3 to 10, 12, 13, 15 and 16 post 20 to 32 in
            // order.
            0 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(1)
            }
            1 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(20)
            }
            2 -> {
                // Position 2 posts 2, one of only two positions whose number equals their index.
                fragment.getStampViewMode().fontColorIndex.postValue(2)
            }
            3 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(21)
            }
            4 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(22)
            }
            5 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(23)
            }
            6 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(24)
            }
            7 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(25)
            }
            8 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(26)
            }
            9 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(27)
            }
            10 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(28)
            }

            11 -> {
                // Position 11 is the other position whose number equals its index.
                fragment.getStampViewMode().fontColorIndex.postValue(11)
            }

            12 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(29)
            }
            13 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(30)
            }
            14 -> {
                // Position 14 posts 3, continuing the low run after positions 0 and 2.
                fragment.getStampViewMode().fontColorIndex.postValue(3)
            }
            15 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(31)
            }
            16 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(32)
            }

            17 -> {
                // Positions 17 to 21 post 4 to 8. Position 22 then posts 12 before positions 23
                // and 24 post 9 and 10.
                fragment.getStampViewMode().fontColorIndex.postValue(4)
            }

            18 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(5)
            }
            19 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(6)
            }

            20 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(7)
            }

            21 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(8)
            }

            22 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(12)
            }
            23 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(9)
            }
            24 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(10)
            }
            25 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(13)
            }
            26 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(14)
            }
            27 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(15)
            }
            28 -> {
                fragment.getStampViewMode().fontColorIndex.postValue(16)
            }
            else -> {
                // Positions 25 to 28 posted 13 to 16 above. Every other index, including a
                // negative one, posts 17.
                fragment.getStampViewMode().fontColorIndex.postValue(17)
            }
        }
    }
}
