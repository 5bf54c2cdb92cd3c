/*
 * Lists date formats, each row showing the current moment rendered in that format. The rendering
 * also uses the view model's year-month-day order, week and hour settings and the app language.
 * setSelect moves the highlight and rebinds every row, while onCreateViewHolder refreshes only the
 * disabled state from viewModel.dateOff. Binding colours the selected row, hides the dividers of
 * the last row and of the row above the selection, and hands clicks to ItemClickListener with kind
 * 3.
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
import app.util.CommonUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gps.ItemClickListener
import java.util.Date

class DateFormatAdapter(private val context: Context, private val lsDateFormat: List<Int>, val viewModel: StampViewMode) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedValue : Int = 0
    /**
     * Kept in step with selectedValue only by setSelect; it is -1 when the value is not in
     * lsDateFormat.
     */
    var selectedIndex = 0
    var isDisabled = false

    fun setSelect(value :Int) {
        selectedValue = value
        selectedIndex = lsDateFormat.indexOfFirst { selectedValue == it }
        // A full rebind is needed because the old and new selected rows, and the rows just above
        // each, all change their look.
        notifyDataSetChanged()
    }

    /** StampObserver's name for setSelect. */
    @JvmName("selectValue")
    fun setSelectedValue(value: Int) = setSelect(value)

    override fun getItemCount(): Int {
        return if (lsDateFormat.isNotEmpty()) {
            lsDateFormat.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as DateFormatViewHolder)
        if (lsDateFormat.isNotEmpty() && position < lsDateFormat.size) {
            /**格式化内容**/
            val currentFormat = lsDateFormat[position]
            val currentFormatText = viewHolder.formatText
            // A fresh Date is made on each bind, so a row shows the time of its last bind, not a
            // running clock.
            val date: Date =Date()
            val langCode =CommonUtils.getAppLanguageCode(context)
            // The !! here and on the next line require ymdFormat, weekSelected and hourSelected to
            // be set before the list binds; a null value throws NullPointerException.
            val ymdFormatType = viewModel.ymdFormat.value!!
            val formatText = CommonUtils.formatDate(date,currentFormat, ymdFormatType,viewModel.weekSelected.value!!,viewModel.hourSelected.value!!, langCode)

            currentFormatText.text = formatText
            val maxPosition = lsDateFormat.size -1
            val dividerLine = viewHolder.dividerLine
            // No divider after the last row or just above the selected row
            if (position == maxPosition) {
                dividerLine.visibility = View.GONE
            } else {
                // Example: selectedIndex 3 hides the divider of row 2. Unlike the address popup,
                // the selected row keeps its own divider.
                if (selectedIndex>0 && position == selectedIndex - 1) {
                    dividerLine.visibility = View.GONE
                } else {
                    dividerLine.visibility = View.VISIBLE
                }
            }
            /**格式化内容end**/

            val selecatedIcon = viewHolder.selectedIcon
            val itemLayout = viewHolder.itemLayout
            // Disabled overrides the selection, so even the selected format is painted in
            // unselected grey.
            if (isDisabled) {
                selecatedIcon.visibility = View.INVISIBLE
                currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_date_item_gray_text))
                // The background is set in every branch, so a recycled holder never keeps a
                // highlight from its previous position.
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_stamp_set_item_backgraound))
                itemLayout.isEnabled = false
            } else {
                itemLayout.isEnabled = true
                if (currentFormat == selectedValue) {
                    selecatedIcon.visibility = View.VISIBLE
                    currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_date_item_select_text))
                    itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_stamp_set_item_select_backgraound))
                } else {
                    selecatedIcon.visibility = View.INVISIBLE
                    currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_date_item_text))
                    itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_stamp_set_item_backgraound))
                }
            }

            // The choice is posted (ItemClickListener kind 3); StampObserver 6 saves it and moves the selection.
            itemLayout.setOnClickListener {
                ItemClickListener(currentFormat, this, 3, viewHolder).onClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the disabled state is refreshed here, with null counting as false; the selection
        // comes solely from setSelect.
        isDisabled = viewModel.dateOff.value?:false
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date_format_layout, parent, false)
        return DateFormatViewHolder(view)
    }

    class DateFormatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val formatText: TextView = view.findViewById(R.id.tv_set_date_item_format)
        val selectedIcon: ImageView = view.findViewById(R.id.img_set_date_item_selected)
        val itemLayout: LinearLayout = view.findViewById(R.id.ll_item_date_format)
        val dividerLine: View = view.findViewById(R.id.view_set_date_item_line)
    }
}
