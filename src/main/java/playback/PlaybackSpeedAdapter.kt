/*
 * Fills a RecyclerView inside a popup with one centred text row per speed and marks the row at
 * selectedIndex as selected. Rows are plain TextViews made in code. Each bind gives the row a new
 * OptionClickListener that carries this adapter and the row's position.
 */
package playback

import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback.OptionClickListener

/**
 * The playback-speed menu of a player's controls: one row per speed in [values] ("1.5x"), the
 * speed in use at [selectedIndex], shown in [menu]. A row click (OptionClickListener mode 2) sets
 * the speed on [controlView]'s player and closes the menu.
 */
class PlaybackSpeedAdapter(
    val controlView: StyledPlayerControlView,
    val values: FloatArray,
    val selectedIndex: Int,
    val menu: PopupWindow
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The padding is 24 raw pixels and is not scaled by density.
        val row = TextView(parent.context)
        row.gravity = Gravity.CENTER
        row.setPadding(0, 24, 0, 24)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        // The float's text plus x: 1f shows as 1.0x and 0.5f as 0.5x.
        row.text = "${values[position]}x"
        // The selected state drives any selector background or text colour the row has.
        row.isSelected = position == selectedIndex
        row.setOnClickListener(OptionClickListener(this, position, OptionClickListener.MODE_SET_PLAYBACK_SPEED))
    }
}
