/*
 * Handles clicks on rows of three different adapters, chosen by mode: deleting a feedback photo,
 * choosing a date format, or setting the player's playback speed. Each mode casts adapter to the
 * type it requires and uses the row's position.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.YMDFormatAdapter

import playback.PlaybackSpeedAdapter
import callback.invoke

class OptionClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Always selects MODE_SELECT_YMD_FORMAT for a YMDFormatAdapter.
     */
    constructor(position: Int, adapter: YMDFormatAdapter) : this(adapter, position, MODE_SELECT_YMD_FORMAT){
    }

    override fun onClick(view: View) {
        when(mode) {
            MODE_DELETE_PHOTO -> {
                (adapter as FeedbackPhotoAdapter).feedbackViewModel.deletePhoto.postValue(position)
            }
            MODE_SELECT_YMD_FORMAT -> {
                adapter as YMDFormatAdapter
                val viewModel = adapter.viewModel
                // The index is posted only when it changes, but the callback runs on every click.
                // A null current value throws here.
                if (position != viewModel.ymdFormatIndex.value!!) {
                    viewModel.ymdFormatIndex.postValue(position)
                }
                adapter.callback?.invoke()
            }
            MODE_SET_PLAYBACK_SPEED -> {
                adapter as PlaybackSpeedAdapter
                val formatAdapter = adapter
                val selectedIndex = formatAdapter.selectedIndex
                val controlView = formatAdapter.controlView
                if (position != selectedIndex) {
                    // Nothing changes when the control view has no player, and the menu closes
                    // either way.
                    controlView.player?.setPlaybackSpeed(formatAdapter.values.get(position))
                }

                formatAdapter.menu.dismiss()
            }
        }
    }

    companion object {
        const val MODE_DELETE_PHOTO = 0
        const val MODE_SELECT_YMD_FORMAT = 1
        const val MODE_SET_PLAYBACK_SPEED = 2
    }

}
