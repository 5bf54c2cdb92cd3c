/*
 * Shows coordinate display formats as RecyclerView rows, each rendering the current latitude and
 * longitude in that format through NumberUtils.formatLatLng. The chosen format comes from the view
 * model's longitudeLatitudesFormat and decides each row's colours, its check icon and which
 * dividers are hidden. A click on a row is handed to ItemClickListener along with the format
 * value, this adapter, the number 4 and the holder.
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
import app.util.NumberUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gps.ItemClickListener

class LongitudeLatitudesFormatAdapter(val context: Context, val formats:List<Int>, val viewModel: StampViewMode): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows format whatever longitude and latitude hold at bind time, so they show 0.0 until a
     * caller sets them.
     */
    var longitude:Double=0.0
    var latitude:Double=0.0
    var selectedValue:Int=1
    /**
     * selectedValue is a format code, not a position, while selectedIndex is that code's position
     * in formats, or -1 when it is absent.
     */
    var selectedIndex:Int=0
    override fun getItemCount(): Int {
        return if (formats.isNotEmpty()){
            return formats.size
        }else{
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemHolder = holder as LongitudeLatitudesFormatViewHolder
        if (formats.isNotEmpty()){
            if (i >= formats.size) return  // Prevent crash
            val item = formats[i]
            if (i==formats.size-1){
                itemHolder.divider.visibility= View.GONE
            }else{
                // The selected row and the row above it hide their dividers. For example, with
                // selectedIndex 2, rows 1 and 2 lose theirs. With selectedIndex -1, only the last
                // row hides its divider.
                if (item == selectedValue){
                    itemHolder.divider.visibility =  View.GONE
                }else if (selectedIndex > 0 && i == selectedIndex - 1) {
                    // Hide the divider right above the selected item
                    itemHolder.divider.visibility = View.GONE
                }else{
                    itemHolder.divider.visibility = View.VISIBLE
                }
            }
            if (item == selectedValue) {
                itemHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_item_select_text))
                itemHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_stamp_set_item_select_backgraound))
                itemHolder.selectedIcon.visibility = View.VISIBLE
            }else{
                itemHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_item_text))
                itemHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_stamp_set_item_backgraound))
                itemHolder.selectedIcon.visibility = View.INVISIBLE
            }
            // The format code from formats is passed as the first argument, and latitude comes
            // before longitude.
            itemHolder.textView.text= NumberUtils.formatLatLng(
                item, latitude, longitude
            )
            itemHolder.itemLayout.setOnClickListener(ItemClickListener(item, this, 4, itemHolder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The selection is refreshed only when a holder is created, so rebinding an existing
        // holder uses the last stored selectedValue.
        viewModel.longitudeLatitudesFormat.value?.let {
            selectedValue= it as Int
            selectedIndex= formats.indexOfFirst { it == selectedValue}
        }
        return LongitudeLatitudesFormatViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_longitude_latitudes_format_layout,
                    parent,
                    false
                )
        )

    }
    class LongitudeLatitudesFormatViewHolder(listItemView: View) :
        RecyclerView.ViewHolder(listItemView) {
        val textView = listItemView.findViewById<TextView>(R.id.tv_set_longitude_latitudes_item_format)
        val selectedIcon = listItemView.findViewById<ImageView>(R.id.img_set_longitude_latitudes_item_selected)
        val itemLayout = listItemView.findViewById<LinearLayout>(R.id.ll_item_longitude_latitudes_format)
        val divider = listItemView.findViewById<View>(R.id.view_set_longitude_latitudes_item_line)


    }
}
