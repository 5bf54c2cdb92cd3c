/*
 * Shows address formats in a popup-style list, one row per format, each with the constructor's
 * fixed addresses rendered in that format. The selected format gets a check mark, its own
 * background and text colours, and hidden dividers around it. onCreateViewHolder takes the
 * selected value, its index and the disabled state from the StampViewMode, so rows reflect the
 * view model as it was when holders were created. A click hands this adapter, the format and the
 * holder to ItemClickListener with kind 2.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.content.Context
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callback.ActionCallback
import callback.singleAction
import app.components.AppUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gps.ItemClickListener

class AddressFormatNewAdapter(private val context: Context, private val lsAddressFormat: List<Int>,
                              private val addressList : List<Address?>,val viewModel: StampViewMode,
                              val listener: ActionCallback?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Format value of the highlighted row, matched against entries of lsAddressFormat.
     */
    var selectedValue : Int = 0
    /**
     * Position of selectedValue in lsAddressFormat, or -1 when the value is absent; the divider
     * check treats -1 like 0.
     */
    var selectedIndex = 0
    /**
     * Read from viewModel.addressSwitchOff, with null counting as false; when true, every row is
     * greyed and unclickable.
     */
    var isDisabled = false

    override fun getItemCount(): Int {
        // Both branches equal lsAddressFormat.size, and unlike AddressFormatAdapter there is no
        // extra settings row.
        return if (lsAddressFormat.isNotEmpty()) {
            lsAddressFormat.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as AddressFormatNewViewHolder)
        // Rows are only filled when addresses exist; otherwise nothing in the holder is touched.
        if (lsAddressFormat.isNotEmpty() && position < lsAddressFormat.size) {
            if (addressList?.isNotEmpty() == true) {
                /**格式化内容**/
                val currentFormat = lsAddressFormat[position]
                val currentFormatText = viewHolder.formatText
                val formatText = AppUtils.formatAddress(currentFormat, addressList)
                currentFormatText.text = formatText
                val maxPosition = lsAddressFormat.size -1
                val dividerLine = viewHolder.dividerLine
                // No divider after the last row, on the selected row, or just above it
                if (position == maxPosition) {
                    dividerLine.visibility = View.GONE
                } else if (currentFormat == selectedValue) {
                    dividerLine.visibility = View.GONE
                } else {
                    // The selectedIndex > 0 test skips both index 0, which has no row above it,
                    // and the -1 of a format that is not listed.
                    if (selectedIndex>0 && position == selectedIndex - 1) {
                        dividerLine.visibility = View.GONE
                    } else {
                        dividerLine.visibility = View.VISIBLE
                    }
                }
                /**格式化内容end**/

                val selecatedIcon = viewHolder.selectedIcon
                val itemLayout = viewHolder.itemLayout
                // The disabled branch paints the unselected background, so a recycled holder does
                // not keep the selected colour of its previous binding.
                if (isDisabled) {
                    selecatedIcon.visibility = View.INVISIBLE
                    itemLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_stamp_set_address_gps_address_format_select_pop_item_backgraound))
                    currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_date_item_gray_text))
                    itemLayout.isEnabled = false
                } else {
                    itemLayout.isEnabled = true

                    // Colours depend only on the format value, so duplicate values in
                    // lsAddressFormat would all be highlighted.
                    if (currentFormat == selectedValue) {
                        selecatedIcon.visibility = View.VISIBLE
                        itemLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_stamp_set_address_gps_address_format_select_pop_item_select_backgraound))
                        currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_address_gps_address_format_select_pop_item_select_text))
                    } else {
                        selecatedIcon.visibility = View.INVISIBLE
                        itemLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_stamp_set_address_gps_address_format_select_pop_item_backgraound))
                        currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_address_gps_address_format_select_pop_item_text))
                    }
                }

                // currentFormat is captured on each bind, so a recycled holder's listener always
                // carries the format of its current position.
                itemLayout.setOnClickListener {
                    // The icon is shown at once; ItemClickListener (kind 2) then posts the format and
                    // closes the popup. selectedValue is not updated, so other rows keep their look.
                    viewHolder.selectedIcon.visibility = View.VISIBLE
                    ItemClickListener(this@AddressFormatNewAdapter, currentFormat, viewHolder, 2).onClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null value leaves both selectedValue and selectedIndex as they were.
        val value = viewModel.addressFormat.value
        if (value != null) {
            selectedValue = value
            // indexOfFirst returns -1 when the format is not in the list.
            selectedIndex = lsAddressFormat.indexOfFirst { selectedValue == it }
        }
        isDisabled = viewModel.addressSwitchOff.value?:false
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_format_new_layout, parent, false)
        return AddressFormatNewViewHolder(view)
    }

    class AddressFormatNewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val formatText: TextView = view.findViewById(R.id.tv_address_format_new_item_format)
        val selectedIcon: ImageView = view.findViewById(R.id.img_address_format_new_item_selected)
        val itemLayout: LinearLayout = view.findViewById(R.id.ll_item_address_format_new)
        val dividerLine: View = view.findViewById(R.id.view_address_format_new_item_line)
    }
}
