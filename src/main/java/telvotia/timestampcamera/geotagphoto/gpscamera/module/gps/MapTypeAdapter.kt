/*
 * Shows map type ints as rows, each with its name from MapTypeNames. Only the row equal to
 * viewModel.selectedMapType gets a checkmark and the selected text color. Each bound row gets an
 * ItemClickListener that carries the selection holder, this adapter and the row's map type.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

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

import utils.MapTypeNames
import callback.ActionCallback

import kotlin.jvm.internal.Ref

class MapTypeAdapter(
    val context: Context,
    val lsMapType: MutableList<Int>,
    val viewModel: StampViewMode,
    val listener: ActionCallback?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (lsMapType.isNotEmpty()) {
            lsMapType.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MapTypeViewHolder
        // Positions outside the list are skipped, leaving the holder as it was.
        if (lsMapType.isNotEmpty() && position < lsMapType.size) {
            val mapType = lsMapType[position]
            val name: String = MapTypeNames.getMapTypeName(context, mapType)
            holder.textView.text = name

            // The mutable holder records whether this row is the selected one at bind time and is
            // passed to the click listener.
            val isSelected = Ref.BooleanRef()
            when (mapType) {
                // selectedMapType must hold a value. If it is null, !! throws
                // NullPointerException.
                viewModel.selectedMapType.value!! -> isSelected.element = true
                else -> {
                }
            }

            if (isSelected.element) {
                holder.selectedIcon.visibility = View.VISIBLE
                holder.textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stamp_set_address_gps_map_type_pop_item_selcet_text
                    )
                )
            } else {
                // INVISIBLE, unlike GONE, keeps the icon's space, so unselected rows keep the same
                // layout.
                holder.selectedIcon.visibility = View.INVISIBLE
                holder.textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stamp_set_address_gps_map_type_pop_item_text
                    )
                )
            }
            holder.container.setOnClickListener(
                ItemClickListener(
                    isSelected,
                    this,
                    mapType
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_map_type_layout, parent, false)
        return MapTypeViewHolder(view)
    }

    /**
     * Looks up the row's views once, when the item layout is inflated.
     */
    class MapTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tv_item_map_type)
        val selectedIcon: ImageView = view.findViewById(R.id.img_item_map_type_selected)
        val container: LinearLayout = view.findViewById(R.id.ll_item_map_type)
    }
}
