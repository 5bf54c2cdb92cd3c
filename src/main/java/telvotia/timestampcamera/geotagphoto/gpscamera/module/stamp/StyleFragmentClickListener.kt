package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View

class StyleFragmentClickListener(
    private val fragment: StyleFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // 0 is font colour, 1 is background colour, and any other index is map type. LiveData
            // notifies observers even when true is posted again.
            0 -> fragment.viewModel.showFontColorPanel.postValue(true)
            1 -> fragment.viewModel.showBackgroundColorPanel.postValue(true)
            else -> fragment.viewModel.showMapTypePanel.postValue(true)
        }
    }
}
