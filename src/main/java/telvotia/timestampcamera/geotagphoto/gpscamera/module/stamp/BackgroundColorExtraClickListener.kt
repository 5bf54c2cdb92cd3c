/*
 * Handles the two extra background swatches. It marks the background as changed and posts 18 for
 * position 0 and 19 for any other index, the two numbers BackgroundColorClickListener never posts.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View

class BackgroundColorExtraClickListener(

    private val fragment: BackgroundColorFragment, private val index:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(18)
            }
            else -> {
                fragment.getStampViewModel().isBackgroundChanged.postValue(true)
                fragment.getStampViewModel().backgroundColorIndex.postValue(19)
            }
        }
    }
}
