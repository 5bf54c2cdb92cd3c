package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View

class StyleFragmentClickListener(
    private val `$receiver`: StyleFragment,
    private val `$id`: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (`$id`) {
            // 0 is primary, 1 is secondary, and any other id is extra. LiveData notifies observers
            // even when true is posted again.
            0 -> `$receiver`.viewModel.primaryStyleAction.postValue(true)
            1 -> `$receiver`.viewModel.secondaryStyleAction.postValue(true)
            else -> `$receiver`.viewModel.extraStyleAction.postValue(true)
        }
    }
}
