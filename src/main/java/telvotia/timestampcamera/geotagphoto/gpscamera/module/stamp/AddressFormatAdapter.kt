/*
 * Lists address formats as rows, each showing the current address rendered in that format,
 * followed by one extra row that leads to address settings. onCreateViewHolder reads the selected
 * format and the disabled state from the StampViewMode. onBindViewHolder then uses them to colour
 * each row and place the check mark. addressList must be supplied through setAddressList before
 * format rows can show any text. A click on a format row writes that format back to
 * viewModel.addressFormat and copies the row's text, followed by a toast.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.content.Context
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.components.AppUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import app.util.CommonUtils

class AddressFormatAdapter(private val context: Context, private val lsAddressFormat: List<Int>,
                           val viewModel: StampViewMode) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds a format value, not a list position, and is compared with each row's entry of
     * lsAddressFormat.
     */
    var selectedValue = 0
    /**
     * When true, every format row is greyed, loses its check mark and stops taking clicks; it is
     * read from viewModel.addressSwitchOff, with null counting as false.
     */
    var isDisabled = false

    lateinit var addressList: List<Address?>

    /** ApplyAddresses' name for the setter. */
    @JvmName("applyAddressList")
    fun setAddressList(list: List<Address?>) {
        addressList = list
    }

    override fun getItemCount(): Int {
        // Example: four formats give five rows, positions 0 to 3 for formats and 4 for settings.
        // An empty format list gives no rows at all, not even the settings row.
        if (lsAddressFormat.isNotEmpty()) {
            // The extra last row holds the address settings entry
            return lsAddressFormat.size + 1
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AddressFormatViewHolder.
        val viewHolder = (holder as AddressFormatViewHolder)
        val itemSize = lsAddressFormat.size
        val toolsLayout = viewHolder.toolsLayout
        val itemLayout = viewHolder.itemLayout
        // One holder type carries both layouts, so each bind sets both visibilities; that lets a
        // recycled holder switch between a format row and the settings row.
        if (position<itemSize) {

            /**格式化内容**/
            val currentFormat = lsAddressFormat[position]
            val currentFormatText = viewHolder.formatText
            var formatText = ""
            if (this::addressList.isInitialized && addressList.isNotEmpty()) {
                // formatText is captured by the click listener below, so the text copied is the
                // text this bind rendered.
                formatText = AppUtils.formatAddress(currentFormat, addressList)
                currentFormatText.text = formatText
            }
            /**格式化内容end**/
            toolsLayout.visibility = View.GONE
            itemLayout.visibility = View.VISIBLE

            val selecatedIcon = viewHolder.selectedIcon
            // Disabled wins over selection, so even the selected format shows no check mark.
            if (isDisabled) {
                selecatedIcon.visibility = View.INVISIBLE
                currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_date_item_gray_text))
                itemLayout.isEnabled = false
            } else {
                itemLayout.isEnabled = true
                if (currentFormat == selectedValue) {
                    selecatedIcon.visibility = View.VISIBLE
                    currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_date_item_select_text))
                } else {
                    selecatedIcon.visibility = View.INVISIBLE
                    currentFormatText.setTextColor(ContextCompat.getColor(context,R.color.color_stamp_set_date_item_text))
                }
            }

            // A click stores the format in viewModel.addressFormat and copies the shown text. selectedValue is
            // not changed here, so the check mark stays where it was until holders are created
            // again.
            itemLayout.setOnClickListener {
                viewModel.addressFormat.value = currentFormat
                viewModel.addressFormatClicked.apply{
                    CommonUtils.copyText(context,formatText)

                    CommonUtils.showToast(context,context.resources.getString(R.string.already_copied_the_clipboard))
                }
            }

        } else {
            itemLayout.visibility = View.GONE
            toolsLayout.visibility = View.VISIBLE
            // The left arrow is set only for right-to-left languages; otherwise the layout's own
            // icon stays.
            if (CommonUtils.isRtlLanguage(context)) {
                viewHolder.settingsIcon.setImageResource(R.mipmap.ic_arrow_left_yellow)
            }
            viewHolder.addressSettingsLayout.setOnClickListener(ActionClickListener(this, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null format keeps the previous selectedValue.
        viewModel.addressFormat.value?.let { selectedValue = it }
        isDisabled = viewModel.addressSwitchOff.value?:false
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_format_layout, parent, false)
        return AddressFormatViewHolder(view)
    }

    class AddressFormatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val formatText: TextView = view.findViewById(R.id.tv_set_address_item_format)
        val selectedIcon: ImageView = view.findViewById(R.id.img_set_address_item_selected)
        val itemLayout: RelativeLayout = view.findViewById(R.id.rl_item_address_format)
        val toolsLayout: RelativeLayout = view.findViewById(R.id.rl_item_address_format_tools)
        val addressSettingsLayout: RelativeLayout = view.findViewById(R.id.rl_item_address_format_tools_address_settings)
        val settingsIcon: ImageView = view.findViewById(R.id.img_item_address_format_tools_address_settings)
    }
}
