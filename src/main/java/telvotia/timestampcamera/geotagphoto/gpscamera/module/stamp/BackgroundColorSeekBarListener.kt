/*
 * Mirrors the background opacity slider into the percentage label and the view model's
 * backgroundAlpha, passing the raw progress through. For example, progress 40 shows "40%" and
 * posts 40.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.widget.SeekBar

class BackgroundColorSeekBarListener(

    private val fragment: BackgroundColorFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.mTvBCPercentage.text = "${progress}%"
        // A null flag does not equal false, so the flag is left unset in that case.
        if (fragment.getStampViewModel().isBackgroundChanged.value == false) {
            fragment.getStampViewModel().isBackgroundChanged.postValue(true)
        }
        fragment.getStampViewModel().backgroundAlpha.postValue(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
