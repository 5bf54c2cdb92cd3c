/*
 * Lists language codes in a RecyclerView, each row showing CommonUtils.languageDisplayName of its
 * code and a round icon that is filled only when the code equals selectedLanguageCode. Tapping a
 * row stores its code in that field and redraws every row, so at most one icon looks selected. The
 * owner of the adapter reads the field to learn the pick.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.SelectLanguageDialog

import app.util.CommonUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import telvotia.timestampcamera.geotagphoto.gpscamera.R

class SelectLanguageAdapter(val languageList: Array<String>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SelectLanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageText: TextView = itemView.findViewById(R.id.tv_item_language)
        val selectIcon: ImageView = itemView.findViewById(R.id.img_language_select)
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.rl_item_language)
    }

    /**
     * Starts as "en" until the owner overwrites it; a code not found in languageList leaves every
     * row unselected.
     */
    var selectedLanguageCode: String = "en";

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_language_layout, parent, false)
        return SelectLanguageViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds SelectLanguageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectLanguageViewHolder).apply {
            if (languageList.size == 0) return
            val languageCode = languageList[position]
            val languageString = CommonUtils.languageDisplayName(languageCode)
            languageText.text = languageString
            val isSelected = selectedLanguageCode == languageCode;
            if (isSelected) {
                selectIcon.setImageResource(R.mipmap.ic_round_select_selected)
            } else {
                selectIcon.setImageResource(R.mipmap.ic_round_select_default)
            }
            // Mark the tapped language as the selected one
            itemLayout.setOnClickListener {
                selectedLanguageCode = languageCode
                // A full refresh also clears the icon of the row selected before, without the
                // adapter having to remember that row's position.
                notifyDataSetChanged()
            }
        }

    }
}
