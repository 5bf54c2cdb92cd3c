/*
 * Lists date-format codes in a RecyclerView, one row per code, showing the pattern text from
 * CommonUtils.getDateFormatPattern and marking the row whose code equals viewModel.ymdFormat. Each
 * bind picks a background from the row's place in the list (first, last or middle) and from
 * whether it is selected, so the list's end styles and the highlight stay in step. Tapping a row
 * passes its code and this adapter to OptionClickListener. onBindViewHolder itself never writes
 * ymdFormat.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback.OptionClickListener
import app.util.CommonUtils

class YMDFormatAdapter(
    val context: Context,
    val lsYMDFormat: List<Int>,
    val viewModel: StampViewMode,
    val callback: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ymd_format_layout, parent, false)
        return YMDFormaViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Equal to lsYMDFormat.size; an empty list gives 0.
        return if(lsYMDFormat.isNotEmpty()) lsYMDFormat.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as YMDFormaViewHolder).apply {
            // Skips a position past the end of the list, leaving that holder as it was last bound.
            if(lsYMDFormat.isNotEmpty() && position < lsYMDFormat.size){
                // ymdFormat must hold a value before any row is bound, since the comparison below
                // throws on null.
                val format = lsYMDFormat[position]
                // Text
                textView.text = CommonUtils.getDateFormatPattern(format)

                // Check the format if is selected
                val isSelected = format == viewModel.ymdFormat.value!!
                // Background
                if(position == 0){
                    // With three codes, row 0 takes the first-row drawable, row 2 the last-row one
                    // and row 1 a plain colour; with one code, the single row only ever gets the
                    // first-row drawable.
                    divider.visibility = View.GONE
                    if(isSelected)
                        container.setBackgroundResource(R.drawable.popup_window_ymd_format_item_first_select_rounded_backgroup)
                    else
                        container.setBackgroundResource(R.drawable.popup_window_ymd_format_item_first_rounded_backgroup)
                } else {
                    divider.visibility = View.VISIBLE
                    // The last row keeps its divider and gets a last-row drawable, selected or
                    // not.
                    if(position == lsYMDFormat.size - 1){
                        if (isSelected)
                            container.setBackgroundResource(R.drawable.popup_window_ymd_format_item_last_select_rounded_backgroup)
                        else
                            container.setBackgroundResource(R.drawable.popup_window_ymd_format_item_last_rounded_backgroup)
                    } else {
                        // Middle rows get a flat colour, which replaces any drawable the recycled
                        // row held before.
                        if (isSelected)
                            container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_stamp_set_date_format_ymd_format_select_popup_window_item_select_backgraound))
                        else
                            container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_stamp_set_date_format_ymd_format_select_popup_window_item_backgraound))
                    }
                }

                // Selected
                if (isSelected){
                    // INVISIBLE rather than GONE keeps the icon's space, so the text stays in the
                    // same place on selected and unselected rows.
                    selectedIcon.visibility = View.VISIBLE
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_stamp_set_date_format_ymd_format_select_popup_window_item_select_text))
                } else {
                    selectedIcon.visibility = View.INVISIBLE
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_stamp_set_date_format_ymd_format_select_popup_window_item_text))
                }

                // A new listener is made on each bind, so a recycled row reports the code it
                // currently shows.
                container.setOnClickListener(OptionClickListener(format, this@YMDFormatAdapter))
            }
        }
    }

    /**
     * Finds the four child views once per inflated row; onBindViewHolder casts every holder to
     * this type.
     */
    class YMDFormaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val textView: TextView = itemView.findViewById(R.id.tv_item_ymd_format)
        val selectedIcon: ImageView = itemView.findViewById(R.id.img_item_ymd_format_selected)
        val container: LinearLayout = itemView.findViewById(R.id.ll_item_ymd_format)
        val divider: View = itemView.findViewById(R.id.view_item_ymd_format_line)
    }
}
